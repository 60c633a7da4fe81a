/*
 * Holds a count, a settlement summary and a list of item rows as plain mutable state, each reached
 * through a getter/setter pair with no checks or conversion. The three nested static classes are
 * separate holders: CarBean's own fields use SettleDataBean and ShopCartListBean, while SettleBean
 * stands alone. Nothing is computed here. Totals, counts and prices are kept exactly as set,
 * mostly as Strings, so callers that need arithmetic must parse them. No member is synchronized,
 * so concurrent writers to one instance need outside coordination.
 */
package net.altenex.fitax.bean;

import java.util.List;

public class CarBean {

       /**
        * cartCount is an int kept apart from shopCartList, and setting the list does not update
        * it, so the two can disagree. It reads 0 until it is set.
        */
       private int cartCount;
       /**
        * Null until setSettleData is called, so a chained call such as
        * getSettleData().getMoneySum() needs a null check first or it throws a
        * NullPointerException.
        */
       private SettleDataBean settleData;
       /**
        * Null, not an empty list, until it is set. The setter stores the caller's list reference
        * itself, so later adds or removes on that list show through getShopCartList, and the
        * reverse.
        */
       private List<ShopCartListBean> shopCartList;

       public SettleDataBean getSettleData() {
              return settleData;
       }

       public void setSettleData(SettleDataBean settleData) {
              this.settleData = settleData;
       }

       public int getCartCount() {
              return cartCount;
       }

       public void setCartCount(int cartCount) {
              this.cartCount = cartCount;
       }

       public List<ShopCartListBean> getShopCartList() {
              return shopCartList;
       }

       public void setShopCartList(List<ShopCartListBean> shopCartList) {
              this.shopCartList = shopCartList;
       }

       /**
        * Standalone holder for an item's code, quantity, ids, images and price. No CarBean field
        * refers to it, and no code here copies values between it and ShopCartListBean, so each
        * must be filled on its own.
        */
       public static class SettleBean {

              private String comCode;
              /**
               * Quantity held as an int, 0 by default. The setter stores any value, negatives
               * included, without a range check.
               */
              private int shopSkuNumber;
              /**
               * shopIds and skuImgs are single Strings. Any splitting of their text into separate
               * entries is left to the caller.
               */
              private String shopIds;
              private String skuImgs;
              private String skuCode;
              /**
               * Price kept as a String, so arithmetic needs parsing. For example, new
               * BigDecimal("12.50") multiplied by a shopSkuNumber of 3 gives 37.50. Parsing a null
               * value or non-numeric text throws instead.
               */
              private String price;

              public String getShopIds() {
                     return shopIds;
              }

              public void setShopIds(String shopIds) {
                     this.shopIds = shopIds;
              }

              public String getComCode() {
                     return comCode;
              }

              public void setComCode(String comCode) {
                     this.comCode = comCode;
              }

              public String getSkuCode() {
                     return skuCode;
              }

              public void setSkuCode(String skuCode) {
                     this.skuCode = skuCode;
              }

              public String getSkuImgs() {
                     return skuImgs;
              }

              public void setSkuImgs(String skuImgs) {
                     this.skuImgs = skuImgs;
              }

              public int getShopSkuNumber() {
                     return shopSkuNumber;
              }

              public void setShopSkuNumber(int shopSkuNumber) {
                     this.shopSkuNumber = shopSkuNumber;
              }

              public String getPrice() {
                     return price;
              }

              public void setPrice(String price) {
                     this.price = price;
              }
       }

       /**
        * Summary figures, all stored as Strings exactly as supplied. None is recomputed from the
        * item rows, so they change only when one of these setters is called.
        */
       public static class SettleDataBean {

           /**
            * yhMoney, moneySum and waitPayMoney are independent fields, and nothing here derives
            * one from the others. For example, setting moneySum to "100" and yhMoney to "10"
            * leaves waitPayMoney at whatever was last set, or null.
            */
           private String yhMoney;
           /**
            * selectedCartNum is a String, unlike CarBean's int cartCount. Comparing the two needs
            * Integer.parseInt, which throws on null or non-numeric text.
            */
           private String selectedCartNum;
              private String moneySum;
              private String waitPayMoney;


           public  String getSelectedCartNum() {
               return selectedCartNum;
            }

           public void setSelectedCartNum(String selectedCartNum) {
               this.selectedCartNum = selectedCartNum;
           }

           public String getYhMoney() {
               return yhMoney;
           }

           public void setYhMoney(String yhMoney) {
               this.yhMoney = yhMoney;
           }

              public String getMoneySum() {
                     return moneySum;
              }

              public void setMoneySum(String moneySum) {
                     this.moneySum = moneySum;
              }

              public String getWaitPayMoney() {
                     return waitPayMoney;
              }

              public void setWaitPayMoney(String waitPayMoney) {
                     this.waitPayMoney = waitPayMoney;
              }
       }

       /**
        * One row of the item list. Most values are stored raw by their setters. A few fields carry
        * their own defaults (type 1, shopIsSelected_delete 0, isGoodsNum 0, edit false), and some
        * public fields can be written without going through the setters.
        */
       public static class ShopCartListBean {

              private String comAppImg;
              private String comAreasCode;
              /**
               * The Object-typed fields here and below (companyShowName, flag, ordmId, ordsId,
               * shopGetskuId, shopPromId, shopServeId, showName, skuInventory) accept a value of
               * any type and start as null. Callers must check the runtime type before casting.
               */
              private Object comAreasName;
              private String comCateIdThree;
              private String comCateIdTwo;
              private String comCateNameThree;
              private String comCateNameTwo;
              private String comCode;
              private String comId;
              private String comName;
              /**
               * comNumRestrict is a plain int, 0 by default. Its setter accepts any value,
               * negatives included.
               */
              private int comNumRestrict;
              private String comPcImg;
              private String comProCateIds;
              private String comProCateNames;
              private String comProId;
              private String comProName;
              private String comShowClient;
              private Object companyShowName;
              /**
               * couponPrice and the sku price Strings are kept as text and never combined here.
               * The double price and int singlePrice fields declared further down are separate and
               * are not derived from them.
               */
              private String couponPrice;
              private String createTime;
              private String createrId;
              private String createrName;
              private Object flag;
              /**
               * The field named is, reached through getIs and setIs, defaults to 0.
               */
              private int is;
              private Object ordmId;
              private Object ordsId;
              private String routeUrl;
              private Object shopGetskuId;
              private String shopId;
              /**
               * shopIsSelected is an int rather than a boolean, so any nonzero value passes a != 0
               * test. It is separate from shopIsSelected_delete, and setting one never changes the
               * other.
               */
              private int shopIsSelected;
              private int shopLoseEfficacy;
              private String shopMerId;
              private Object shopPromId;
              private Object shopServeId;
              private String shopSkuId;
              /**
               * Row quantity as an int, 0 by default. Setting it makes no check against
               * comNumRestrict or skuInventory.
               */
              private int shopSkuNumber;
              private int shopSourceType;
              private Object showName;
              private String skuCode;
              private int skuFlag;
              private String skuId;
              private String skuImgs;
              private Object skuInventory;
              private String skuMarketPrice;
              private String skuPayPrice;
              private String skuPropertyId;
              private String skuPropertyName;
              private String skuPropertyVid;
              private String skuPropertyVname;
              private String skuSellingPrice;
              /**
               * skuSellingPricea is a separate field from skuSellingPrice, with its own getter and
               * setter, and the two are never kept in step.
               */
              private String skuSellingPricea;
              private int skuStatus;
              private String wapDetailsUrl;
              /**
               * Starts at 0 through its initializer and is kept apart from shopIsSelected, so one
               * row can hold different values in the two fields.
               */
              private int shopIsSelected_delete =0;
              /**
               * isGoodsNum is an int starting at 0, and the getter returns the stored number as is
               * rather than a boolean.
               */
              private int isGoodsNum=0;
              /**
               * edit starts false for each new row, and only setEdit changes it, so changing one
               * row leaves the others as they were.
               */
              private boolean edit=false;



              public int getIsGoodsNum() {
                  return isGoodsNum;
              }

              public void setIsGoodsNum(int isGoodsNum) {
                  this.isGoodsNum = isGoodsNum;
              }

              public boolean isEdit() {
                  return edit;
              }

              public void setEdit(boolean edit) {
                  this.edit = edit;
              }

              public String getRouteUrl() {
                  return routeUrl;
              }

              public void setRouteUrl(String routeUrl) {
                  this.routeUrl = routeUrl;
              }
              public String getWapDetailsUrl() {
                  return wapDetailsUrl;
              }

              public void setWapDetailsUrl(String wapDetailsUrl) {
                  this.wapDetailsUrl = wapDetailsUrl;
              }


              public int getIs() {
                  return is;
              }

              public void setIs(int is) {
                  this.is = is;
              }

              /**
               * getType reads the public field type declared just below. Java allows a method to
               * use a field declared later in the class.
               */
              public int getType() {
                  return type;
              }

              public void setType(int type) {
                  this.type = type;
              }

              /**
               * Public and set to 1 for each new row, so a row whose type was never set reads 1,
               * not 0. Code can also assign it directly, bypassing setType.
               */
              public int type=1;

              /**
               * Empty nested static class with no members, so its instances carry no data.
               */
              public static class ChildCar {

              }
              /**
               * Public int, 0 by default and integer-only, so a fractional amount loses its
               * fraction when cast in. For example, (int) 12.5 gives 12. Code can also write it
               * directly, bypassing the setter.
               */
              public int singlePrice;

              public int getSinglePrice() {
                  return singlePrice;
              }

              public void setSinglePrice(int singlePrice) {
                  this.singlePrice = singlePrice;
              }

              /**
               * Public double, 0.0 by default, and separate from the String price fields. Doubles
               * cannot hold some decimals exactly, so 0.1 + 0.2 yields 0.30000000000000004, and
               * sums of this field may need rounding for display.
               */
              public double price;

              public double getPrice() {
                  return price;
              }

              public void setPrice(double price) {
                  this.price = price;
              }




              public int getShopIsSelected_delete() {
                  return shopIsSelected_delete;
              }

              public void setShopIsSelected_delete(int shopIsSelected_delete) {
                  this.shopIsSelected_delete = shopIsSelected_delete;
              }
              public String getShopId() {
                  return shopId;
              }

              public void setShopId(String shopId) {
                  this.shopId = shopId;
              }

              public String getShopSkuId() {
                  return shopSkuId;
              }

              public void setShopSkuId(String shopSkuId) {
                  this.shopSkuId = shopSkuId;
              }

              public String getShopMerId() {
                  return shopMerId;
              }

              public void setShopMerId(String shopMerId) {
                  this.shopMerId = shopMerId;
              }

              public Object getShopPromId() {
                  return shopPromId;
              }

              public void setShopPromId(Object shopPromId) {
                  this.shopPromId = shopPromId;
              }

              public int getShopSkuNumber() {
                  return shopSkuNumber;
              }

              public void setShopSkuNumber(int shopSkuNumber) {
                  this.shopSkuNumber = shopSkuNumber;
              }

              public int getShopIsSelected() {
                  return shopIsSelected;
              }

              public void setShopIsSelected(int shopIsSelected) {
                  this.shopIsSelected = shopIsSelected;
              }

              public Object getShopGetskuId() {
                  return shopGetskuId;
              }

              public void setShopGetskuId(Object shopGetskuId) {
                  this.shopGetskuId = shopGetskuId;
              }

              public int getShopLoseEfficacy() {
                  return shopLoseEfficacy;
              }

              public void setShopLoseEfficacy(int shopLoseEfficacy) {
                  this.shopLoseEfficacy = shopLoseEfficacy;
              }

              public int getShopSourceType() {
                  return shopSourceType;
              }

              public void setShopSourceType(int shopSourceType) {
                  this.shopSourceType = shopSourceType;
              }

              public Object getShopServeId() {
                  return shopServeId;
              }

              public void setShopServeId(Object shopServeId) {
                  this.shopServeId = shopServeId;
              }

              public String getCreaterId() {
                  return createrId;
              }

              public void setCreaterId(String createrId) {
                  this.createrId = createrId;
              }

              public String getCreaterName() {
                  return createrName;
              }

              public void setCreaterName(String createrName) {
                  this.createrName = createrName;
              }

              public String getCreateTime() {
                  return createTime;
              }

              public void setCreateTime(String createTime) {
                  this.createTime = createTime;
              }

              public String getComId() {
                  return comId;
              }

              public void setComId(String comId) {
                  this.comId = comId;
              }

              public String getComCode() {
                  return comCode;
              }

              public void setComCode(String comCode) {
                  this.comCode = comCode;
              }

              public String getComName() {
                  return comName;
              }

              public void setComName(String comName) {
                  this.comName = comName;
              }

              /**
               * getComType and setComType use comType, which is declared after them. It is a
               * private int that reads 0 until set.
               */
              public int getComType() {
                  return comType;
              }

              public void setComType(int comType) {
                  this.comType = comType;
              }

              private int comType;

              public Object getCompanyShowName() {
                  return companyShowName;
              }

              public void setCompanyShowName(Object companyShowName) {
                  this.companyShowName = companyShowName;
              }

              public String getCouponPrice() {
                  return couponPrice;
              }

              public void setCouponPrice(String couponPrice) {
                  this.couponPrice = couponPrice;
              }

              public String getComAppImg() {
                  return comAppImg;
              }

              public void setComAppImg(String comAppImg) {
                  this.comAppImg = comAppImg;
              }

              public String getComAreasCode() {
                  return comAreasCode;
              }

              public void setComAreasCode(String comAreasCode) {
                  this.comAreasCode = comAreasCode;
              }

              public Object getComAreasName() {
                  return comAreasName;
              }

              public void setComAreasName(Object comAreasName) {
                  this.comAreasName = comAreasName;
              }

              public String getComCateIdThree() {
                  return comCateIdThree;
              }

              public void setComCateIdThree(String comCateIdThree) {
                  this.comCateIdThree = comCateIdThree;
              }

              public String getComCateIdTwo() {
                  return comCateIdTwo;
              }

              public void setComCateIdTwo(String comCateIdTwo) {
                  this.comCateIdTwo = comCateIdTwo;
              }

              public String getComCateNameThree() {
                  return comCateNameThree;
              }

              public void setComCateNameThree(String comCateNameThree) {
                  this.comCateNameThree = comCateNameThree;
              }

              public String getComCateNameTwo() {
                  return comCateNameTwo;
              }

              public void setComCateNameTwo(String comCateNameTwo) {
                  this.comCateNameTwo = comCateNameTwo;
              }

              public int getComNumRestrict() {
                  return comNumRestrict;
              }

              public void setComNumRestrict(int comNumRestrict) {
                  this.comNumRestrict = comNumRestrict;
              }

              public String getComPcImg() {
                  return comPcImg;
              }

              public void setComPcImg(String comPcImg) {
                  this.comPcImg = comPcImg;
              }

              public String getComProCateIds() {
                  return comProCateIds;
              }

              public void setComProCateIds(String comProCateIds) {
                  this.comProCateIds = comProCateIds;
              }

              public String getComProCateNames() {
                  return comProCateNames;
              }

              public void setComProCateNames(String comProCateNames) {
                  this.comProCateNames = comProCateNames;
              }

              public String getComProId() {
                  return comProId;
              }

              public void setComProId(String comProId) {
                  this.comProId = comProId;
              }

              public String getComProName() {
                  return comProName;
              }

              public void setComProName(String comProName) {
                  this.comProName = comProName;
              }

              public String getComShowClient() {
                  return comShowClient;
              }

              public void setComShowClient(String comShowClient) {
                  this.comShowClient = comShowClient;
              }

              public Object getFlag() {
                  return flag;
              }

              public void setFlag(Object flag) {
                  this.flag = flag;
              }

              public Object getOrdmId() {
                  return ordmId;
              }

              public void setOrdmId(Object ordmId) {
                  this.ordmId = ordmId;
              }

              public Object getOrdsId() {
                  return ordsId;
              }

              public void setOrdsId(Object ordsId) {
                  this.ordsId = ordsId;
              }

              public Object getShowName() {
                  return showName;
              }

              public void setShowName(Object showName) {
                  this.showName = showName;
              }

              public String getSkuCode() {
                  return skuCode;
              }

              public void setSkuCode(String skuCode) {
                  this.skuCode = skuCode;
              }

              public int getSkuFlag() {
                  return skuFlag;
              }

              public void setSkuFlag(int skuFlag) {
                  this.skuFlag = skuFlag;
              }

              public String getSkuId() {
                  return skuId;
              }

              public void setSkuId(String skuId) {
                  this.skuId = skuId;
              }

              public String getSkuImgs() {
                  return skuImgs;
              }

              public void setSkuImgs(String skuImgs) {
                  this.skuImgs = skuImgs;
              }

              public Object getSkuInventory() {
                  return skuInventory;
              }

              public void setSkuInventory(Object skuInventory) {
                  this.skuInventory = skuInventory;
              }

              /**
               * skuMarketPrice, skuPayPrice and skuSellingPrice are three separate Strings, and
               * none is computed from another. For example, a row with only skuPayPrice set
               * returns null from the other two getters.
               */
              public String getSkuMarketPrice() {
                  return skuMarketPrice;
              }

              public void setSkuMarketPrice(String skuMarketPrice) {
                  this.skuMarketPrice = skuMarketPrice;
              }

              public String getSkuPayPrice() {
                  return skuPayPrice;
              }

              public void setSkuPayPrice(String skuPayPrice) {
                  this.skuPayPrice = skuPayPrice;
              }

              /**
               * skuPropertyId, skuPropertyName, skuPropertyVid and skuPropertyVname are four
               * independent Strings. Nothing here keeps an id matched to its name, so each pair
               * must be set together by the caller.
               */
              public String getSkuPropertyId() {
                  return skuPropertyId;
              }

              public void setSkuPropertyId(String skuPropertyId) {
                  this.skuPropertyId = skuPropertyId;
              }

              public String getSkuPropertyName() {
                  return skuPropertyName;
              }

              public void setSkuPropertyName(String skuPropertyName) {
                  this.skuPropertyName = skuPropertyName;
              }

              public String getSkuPropertyVid() {
                  return skuPropertyVid;
              }

              public void setSkuPropertyVid(String skuPropertyVid) {
                  this.skuPropertyVid = skuPropertyVid;
              }

              public String getSkuPropertyVname() {
                  return skuPropertyVname;
              }

              public void setSkuPropertyVname(String skuPropertyVname) {
                  this.skuPropertyVname = skuPropertyVname;
              }

              public String getSkuSellingPrice() {
                  return skuSellingPrice;
              }

              public void setSkuSellingPrice(String skuSellingPrice) {
                  this.skuSellingPrice = skuSellingPrice;
              }

              public String getSkuSellingPricea() {
                  return skuSellingPricea;
              }

              public void setSkuSellingPricea(String skuSellingPricea) {
                  this.skuSellingPricea = skuSellingPricea;
              }

              /**
               * skuStatus is an int, 0 until it is set, and is stored without any range check.
               */
              public int getSkuStatus() {
                  return skuStatus;
              }

              public void setSkuStatus(int skuStatus) {
                  this.skuStatus = skuStatus;
              }
    }

}
