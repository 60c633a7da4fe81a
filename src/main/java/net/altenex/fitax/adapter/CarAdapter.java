/*
 * Binds shopping-cart lines to rows with a quantity field, minus and plus buttons, price,
 * specification and a selection box, and reports quantity and selection changes to an
 * OnCarClickListener. Quantity changes take two routes: the buttons change the count and call
 * upGoodsNumber at once, while typed numbers are only kept on the item as isGoodsNum with an edit
 * flag and are sent later by the keyboard-hide listener from setKeyLister. A line whose count
 * equals its purchase limit cannot be edited, and a delisted line (skuStatus 0) is deselected and
 * blocks the buttons.
 */
package net.altenex.fitax.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import net.altenex.fitax.uitls.SoftKeyBoardListener;

import net.altenex.fitax.R;
import net.altenex.fitax.bean.CarBean;
import net.altenex.fitax.uitls.DggImageLoader;
import net.altenex.fitax.uitls.ToastUtil;
import net.altenex.fitax.widgets.editListener.TextOnTextChanged;

/**
 * 購物車Adapter
 */
public class CarAdapter extends BaseQuickAdapter<CarBean.ShopCartListBean, BaseViewHolder> {

    /**
     * View type constants; binding compares only TYPE_2, which stops after the quantity controls
     * and leaves out the specification label and the selection box.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;

    public CarAdapter() {
        super(R.layout.car_item_1);
    }

    /**
     * The hide callback calls onCarClickListener directly, so the listener needs to be set before
     * the keyboard first hides.
     */
    public void setKeyLister(Activity activity) {
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {


            }

            @Override
            public void keyBoardHide(int height) {
                // Each line marked edited by typing is flushed: if the typed count differs from
                // the stored one, upGoodsNumber gets the shop id and the typed count, e.g. stored
                // 2 and typed 5 sends "5"; shopSkuNumber itself is not changed here. The edit flag
                // is then cleared so the line is not sent twice.
                for (int i = 0; i < getData().size(); i++) {

                    if (getData().get(i)
                            .isEdit()) {
                        if (getData().get(i)
                                .getShopSkuNumber() != getData().get(i)
                                .getIsGoodsNum()) {
                            onCarClickListener.upGoodsNumber(getData().get(i)
                                            .getShopId(),
                                    String.valueOf(getData().get(i)
                                            .getIsGoodsNum()));
                        }
                        getData().get(i)
                                .setEdit(false);
                    }
                }
            }
        });
    }


    @Override
    protected void convert(BaseViewHolder helper, CarBean.ShopCartListBean item) {
        int viewType = helper.getItemViewType();
        layout_type_1(helper, item, viewType);
    }

    private void layout_type_1(BaseViewHolder helper, final CarBean.ShopCartListBean item, final int viewType) {
        final EditText number_text = helper.getView(R.id.number_text);
        TextView price_text = helper.getView(R.id.price_text);
        ImageView img = helper.getView(R.id.iv_service_bg);
        TextView comName = helper.getView(R.id.comName);
        RelativeLayout layout = helper.getView(R.id.layout);

        //商品限购数量等于套餐限购数量，执行不让输入操作

        number_text.setEnabled(true);


        // The field was re-enabled just above because holders are recycled and an earlier line may
        // have disabled it; it is disabled again once the count has reached the purchase limit.
        if (item.getComNumRestrict() == item.getShopSkuNumber()) {
            number_text.setEnabled(false);
        } else {
            layout.setFocusable(true);
            layout.setFocusableInTouchMode(true);
        }
        helper.getView(R.id.itemRoot)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCarClickListener != null) {
                            onCarClickListener.onItemClick(item.getRouteUrl());
                        }
                    }
                });
        helper.getView(R.id.iv_service_bg)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps on the picture of a delisted line are ignored, unlike taps on the
                        // row itself.
                        if (item.getSkuStatus() == 0) {
                            return;
                        }
                        if (onCarClickListener != null) {
                            onCarClickListener.onItemClick(item.getRouteUrl());
                        }
                    }
                });
        // For Done it hides the keyboard and checks the typed number: zero or less shows a toast
        // and refreshes the list, which rewrites the field from the stored count, and text that
        // does not parse is ignored. At the limit nothing is kept. Otherwise the number becomes
        // isGoodsNum with the edit flag set for keyBoardHide to send, and returning true consumes
        // the action.
        number_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是“完成”键
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //关闭软键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // 当输入小于等于0 执行
                    try {
                        if (Integer.parseInt(number_text.getText()
                                .toString()) <= 0) {

                            ToastUtil.showToast(v.getContext(), "商品件数异常！");
                            notifyDataSetChanged();
                            return false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }

                    if (item.getComNumRestrict() == item.getShopSkuNumber()) {
                        item.setShopSkuNumber(item.getComNumRestrict());
                        return false;
                    }
                    //获取最后输入框中的数值
                    item.setIsGoodsNum(Integer.parseInt(number_text.getText()
                            .toString()));
                    item.setEdit(true);
                    return true;
                }

                // Any other action key refreshes the list, rewriting every field from its stored
                // count.
                notifyDataSetChanged();
                return false;
            }
        });


        // The watcher added on an earlier bind is kept under this tag and removed first; otherwise
        // it would keep writing typed numbers into the line this recycled row showed before.
        Object oldWatcher = number_text.getTag(R.id.number_text);
        if (oldWatcher instanceof TextOnTextChanged) {
            number_text.removeTextChangedListener((TextOnTextChanged) oldWatcher);
        }
        TextOnTextChanged watcher = new TextOnTextChanged() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text and a lone "0" are skipped, so a field cleared while typing stores
                // nothing.
                if (number_text.getText()
                        .toString()
                        .length() == 0 || number_text.getText()
                        .toString()
                        .equals("0")) {

                } else {
                    // At the purchase limit the count is left as is; otherwise each parsed change
                    // updates isGoodsNum and marks the line edited, and text that does not parse,
                    // such as a number too long for an int, is ignored.
                    if (item.getComNumRestrict() == item.getShopSkuNumber()) {
                        item.setShopSkuNumber(item.getComNumRestrict());
                    } else {
                        try {
                            //获取最后输入框中的数值
                            item.setIsGoodsNum(Integer.parseInt(number_text.getText()
                                    .toString()));
                            item.setEdit(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }


            }
        };
        number_text.setTag(R.id.number_text, watcher);
        number_text.addTextChangedListener(watcher);

        // Names of 13 characters or more show their first 13 characters followed by "...".
        if (item.getComName().length() < 13) {
            comName.setText(item.getComName());
        } else {
            comName.setText(item.getComName()
                    .substring(0, 13) + "...");
        }
        double price = 0;

        try {
            // The price string is divided by 100 before display, and the result is stored on the
            // item.
            price = Double.parseDouble(item.getSkuSellingPricea()) / 100;

            item.setPrice(price);
            price_text.setText("¥" + price);
            //分割小数点取得价格是否有小数点两位，没有则补0
            String[] priceParts = String.valueOf(price)
                    .split("\\.");

            // Pads a one-digit fraction to two: "12350" gives 123.5 shown as "¥123.50", "12300"
            // gives 123.0 shown as "¥123.00", while "12345" stays "¥123.45".
            if (priceParts[1].length() == 1) {
                price_text.setText("¥" + price + "0");
            }
        } catch (Exception e) {
            // When the price does not parse, the item's price is set to 0.
            e.printStackTrace();
            item.setPrice(price);
        }

        DggImageLoader.getInstance()
                .loadImageCon(mContext, item.getSkuImgs(), img, 90, 90, true);


        // The watcher is already attached, so the setText inside setJianNumber runs it too: unless
        // the count is 0 or at the limit, isGoodsNum is synced to the stored count and the line is
        // marked edited, which keyBoardHide later clears without sending because both values
        // match.
        setJianNumber(helper, item, number_text);

        number_text.setSelection(number_text.getText()
                .toString()
                .length());
        number_text.clearFocus();
        if (TYPE_2 == viewType) {
            return;
        }
        TextView pop_category = helper.getView(R.id.pop_category);
        // Commas in the specification become slashes, e.g. "red,XL" shows "red/XL"; text of 17
        // characters or more is cut to its first 17 plus "...".
        String skuname = item.getSkuPropertyVname()
                .replace(",", "/");
        pop_category.setText(skuname);
        if (skuname.length() < 17) {
            pop_category.setText(skuname);
        } else {
            pop_category.setText(skuname.substring(0, 17) + "...");
        }

        // Sends the shown price text, "¥" sign included, with the line's codes, image, count and
        // shop id to onPopCategory.
        pop_category.setOnClickListener(v -> {
            if (onCarClickListener != null) {
                CarBean.SettleBean settleBean = new CarBean.SettleBean();
                settleBean.setPrice(price_text.getText()
                        .toString());
                settleBean.setSkuCode(item.getSkuCode());
                settleBean.setSkuImgs(item.getSkuImgs());
                settleBean.setShopSkuNumber(item.getShopSkuNumber());
                settleBean.setComCode(item.getComCode());
                settleBean.setShopIds(item.getShopId());
                onCarClickListener.onPopCategory(settleBean);
            }
        });


        RelativeLayout check_box_layout = helper.getView(R.id.check_box_layout);
        ImageView single_box = helper.getView(R.id.check_box);
        // When getIs() is 0 the box reflects shopIsSelected; any other value makes it reflect
        // shopIsSelected_delete.
        if (item.getIs() == 0) {
            setImageBk(single_box, item.getShopIsSelected());
        } else {
            setImageBk(single_box, item.getShopIsSelected_delete());
        }

        check_box_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCarClickListener == null) {
                    return;
                }
                // With getIs() at 0 the toggle is only requested: the listener gets the shop id
                // and the opposite status, "0" when selected and "1" otherwise, and delisted lines
                // are ignored. Otherwise the flag is flipped here, the listener is told through
                // onChecked() and the list is refreshed.
                if (item.getIs() == 0) {
                    if (item.getSkuStatus() == 0) {
                        return;
                    }
                    onCarClickListener.onChecked(item.getShopId(), item.getShopIsSelected() == 1 ? "0" : "1");
                } else {
                    item.setShopIsSelected_delete(item.getShopIsSelected_delete() == 1 ? 0 : 1);
                    onCarClickListener.onChecked();
                    notifyDataSetChanged();
                }

            }
        });


    }

    /**
     * A value of 1 shows check_select; any other value shows tuoyuan.
     */
    private void setImageBk(ImageView single_box, int isSelect) {
        if (isSelect == 1) {
            single_box.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.check_select));
        } else {
            single_box.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.tuoyuan));
        }
    }

    //设置加减符号的点击事件
    private void setJianNumber(BaseViewHolder helper, CarBean.ShopCartListBean item, TextView et) {

        et.setText(String.valueOf(item.getShopSkuNumber()));
        ImageView car_jian = helper.getView(R.id.car_jian);

        // 设置减一的点击事件
        helper.getView(R.id.car_jian_layout)
                .setOnClickListener(v -> {
                    //数量已等于限购数量时不可修改
                    if (item.getComNumRestrict() == item.getShopSkuNumber()) {
                        return;
                    }

                    // A delisted line only shows a toast; a count of 1 is the lower bound.
                    if (item.getSkuStatus() == 0) {
                        ToastUtil.showToast(v.getContext(), "已下架！");
                        return;
                    }
                    if (item.getShopSkuNumber() == 1) {
                        return;
                    }
                    et.clearFocus();
                    // The price is recomputed from singlePrice, e.g. a count of 3 with singlePrice
                    // 10.0 becomes 2 with price 20.0, before the new count is sent and the list
                    // refreshed.
                    item.setShopSkuNumber(item.getShopSkuNumber() - 1);
                    item.setPrice(item.singlePrice * item.getShopSkuNumber());
                    onCarClickListener.upGoodsNumber(item.getShopId(), String.valueOf(item.getShopSkuNumber()));
                    notifyDataSetChanged();
                });

        // 设置加一的点击事件
        ImageView car_jia = helper.getView(R.id.car_jia);

        helper.getView(R.id.car_jia_layout)
                .setOnClickListener(v -> {
                    try {
                        //数量已等于限购数量时不可修改
                        if (item.getComNumRestrict() == item.getShopSkuNumber()) {
                            return;
                        }

                        if (item.getSkuStatus() == 0) {
                            ToastUtil.showToast(v.getContext(), "已下架！");
                            return;
                        }
                        if (item.getShopSkuNumber() == 99) {
                            return;
                        }
                        try {
                            et.clearFocus();
                            // Works like the minus button with 99 as the upper bound, e.g. 2
                            // becomes 3 and the price becomes 3 × singlePrice.
                            item.setShopSkuNumber(item.getShopSkuNumber() + 1);
                            onCarClickListener.upGoodsNumber(item.getShopId(),
                                    String.valueOf(item.getShopSkuNumber()));
                            item.setPrice(item.singlePrice * item.getShopSkuNumber());
                            notifyDataSetChanged();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }


                });
        //判断已下架的商品
        LinearLayout xiajia = helper.getView(R.id.xiajia);
        // Hidden first because a recycled row may have shown the overlay for an earlier line.
        xiajia.setVisibility(View.GONE);
        // A delisted line shows the overlay, gets the bound-state icons on both buttons and, if
        // still selected, is deselected through onChecked with "0"; the return skips the icon
        // choice below.
        if (item.getSkuStatus() == 0) {
            xiajia.setVisibility(View.VISIBLE);
            car_jian.setBackgroundResource(R.mipmap._jian);
            car_jia.setBackgroundResource(R.mipmap.jia);
            if (item.getShopIsSelected() == 1) {
                onCarClickListener.onChecked(item.getShopId(), "0");
            }
            return;
        }
        // Minus uses _jian at a count of 1 or less and _jian_s above; plus uses jia at 99 and
        // jia_s below; at the purchase limit both take the bound icons.
        if (item.getShopSkuNumber() <= 1) {
            car_jian.setBackgroundResource(R.mipmap._jian);
        } else {
            car_jian.setBackgroundResource(R.mipmap._jian_s);
        }

        if (item.getShopSkuNumber() == 99) {
            car_jia.setBackgroundResource(R.mipmap.jia);
        } else {
            car_jia.setBackgroundResource(R.mipmap.jia_s);
        }
        //数量等于限购数量时加减都不可用
        if (item.getComNumRestrict() == item.getShopSkuNumber()) {
            car_jia.setBackgroundResource(R.mipmap.jia);
            car_jian.setBackgroundResource(R.mipmap._jian);
        }

    }


    /**
     * Callbacks for row taps with the line's route URL, specification changes, selection changes
     * in both getIs() modes, and sending a new count for a shop id.
     */
    public interface OnCarClickListener {
        void onItemClick(String classCode);

        void onPopCategory(CarBean.SettleBean settleBean);

        void onChecked(String id, String status);

        void onChecked();

        void upGoodsNumber(String id, String num);

    }

    /**
     * Handlers that check it for null skip their call when it is unset; the others expect it to be
     * set.
     */
    OnCarClickListener onCarClickListener;

    public void setOnCarClickListener(OnCarClickListener onCarClickListener) {
        this.onCarClickListener = onCarClickListener;
    }

}
