/*
 * Keeps the logged-in user and that user's enterprise list in one lazily created instance.
 * initArgs restores the user from a JSON string in preferences and saveUser writes it back, while
 * the token setters change only the copy in memory. saveEnterprises replaces the enterprise list
 * and onEnterprisesChanged picks the current position. getUserEnterprise and the period methods
 * read the enterprise at that position. Getters return empty strings or 0 instead of null when no
 * user or enterprise is set.
 */
package net.altenex.fitax.ui.fitax.common.singleton;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import net.altenex.fitax.ui.fitax.base.Login;
import net.altenex.fitax.ui.fitax.data.resp.UserEnterprise;
import net.altenex.fitax.ui.fitax.finance.persistence.PreferencesHelper;

public class User {
    private Login user;//已登录用户

    private ArrayList<UserEnterprise> userEnterprises = new ArrayList<>();//当前用户所有企业的列表
    /**
     * Stays -1 while no valid enterprise is selected; getUserEnterprise checks it against the list
     * size before indexing.
     */
    private int currentCompanyPos = -1;  // 当前所在企业在列表中的位置

    private User() {
    }

    /**
     * Must run before the getters to pick up a user saved earlier, and it replaces any user
     * already held in memory.
     */
    public void initArgs() {
        String loginStr = PreferencesHelper.getString("dgg.fitaxsdk.persistence.constant.USER_INFO");
        this.user = JSON.parseObject(loginStr, Login.class);
    }

    public void saveUser(Login user) {
        this.user = user;
        //存本地文件
        String loginStr = JSON.toJSONString(user);
        PreferencesHelper.putString("dgg.fitaxsdk.persistence.constant.USER_INFO", loginStr);
    }

    /**
     * A null list empties the list and resets the position to -1; a non-null list keeps the
     * current position, which getUserEnterprise then checks against the new size.
     */
    public void saveEnterprises(ArrayList<UserEnterprise> enterprises) {
        userEnterprises.clear();
        if (enterprises != null) {
            userEnterprises.addAll(enterprises);
        } else {
            currentCompanyPos = -1;
        }
    }

    public void onEnterprisesChanged(int showCompanyPos) {
        // Example: with 3 enterprises, position 2 is kept, while 3 or -1 resets the position to
        // -1.
        if (showCompanyPos > -1 && userEnterprises.size() > showCompanyPos) {
            currentCompanyPos = showCompanyPos;
        } else {
            currentCompanyPos = -1;
        }
    }

    public UserEnterprise getUserEnterprise() {
        if (userEnterprises != null && userEnterprises.size() > currentCompanyPos && currentCompanyPos > -1) {
            return userEnterprises.get(currentCompanyPos);
        } else {
            return null; // 未配置企业直接返回
        }
    }


    /**
     * 静态内部类 实现单例模式
     * jvm之载入上面 的User类时不会初始化
     * INSTANCE静态域，因此不会实例化这个单例对象。
     * 只有调用下面的User.getInstance()方法的时候才会装载类来完成static属性的初始化，
     * 也就是才完成这个单例对象的初始化工作。
     * 这样就保证了我们的单例对象真正意义上的延迟加载了
     */
    public static User getInstance() {
        return FitaxSingletonHolder.INSTANCE;
    }


    /**
     * Returns the held list itself, so changes made by a caller also change what getUserEnterprise
     * sees.
     */
    public ArrayList<UserEnterprise> getUserEnterprises() {
        return userEnterprises;
    }


    private static final class FitaxSingletonHolder {
        private static final User INSTANCE = new User();
    }


    public String getToken() {
        if (user != null) {
            return user.getToken();
        } else {
            return "";
        }
    }

    public String getDggToken() {
        if (user != null) {
            return user.getDggToken();
        } else {
            return "";
        }
    }

    public String getId() {
        if (user != null) {
            return user.getId();
        } else {
            return "";
        }
    }

    /**
     * Like setDggToken, it creates an empty Login if none is held and changes memory only;
     * saveUser is what writes to preferences.
     */
    public void setToken(String token) {
        if (user == null) {
            user = new Login();
        }
        user.setToken(token);
    }

    public void setDggToken(String dggToken) {
        if (user == null) {
            user = new Login();
        }
        user.setDggToken(dggToken);
    }

    /**
     * 获取用户手机号
     */
    public String getOriginPhone() {
        if (user != null) {
            return user.getOriginPhoneNumber();
        } else {
            return "";
        }
    }

    public String getNickname() {
        if (user != null) {
            return user.getNickname();
        } else {
            return "";
        }
    }

    /**
     * return Login
     */
    public Login getUser() {
        // The empty Login returned when no user is held is not stored, so changes made to it are
        // lost.
        if (user != null) {
            return this.user;
        } else {
            return new Login();
        }
    }

    /**
     * 获得当前企业位置，-1表示abnormal
     */
    public int getCurrentCompanyPos() {
        return currentCompanyPos;
    }


    /**
     * Returns an empty string when no enterprise is selected, which the period methods treat as no
     * period.
     */
    private String getPeriodStr() {
        UserEnterprise enterprise = getUserEnterprise();
        if (enterprise == null) {
            return "";
        } else {
            return enterprise.period;
        }
    }

    /**
     * Parses the period as yyyy-MM and returns the zero-based Calendar month, so a period with
     * month 03 gives 2. A missing or unparsable period gives 0, the same value as month 01.
     */
    public int getCurrentPeriodMonth() {
        String periodStr = getPeriodStr();
        if (TextUtils.isEmpty(periodStr)) {
            return 0;
        } else {
            Date date = null;
            Calendar calendar = Calendar.getInstance();
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                date = sdf.parse(periodStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date == null) {
                return 0;
            }
            calendar.setTime(date);
            return calendar.get(Calendar.MONTH);
        }
    }


    /**
     * Parses the period the same way as getCurrentPeriodMonth but returns the year, or 0 for a
     * missing or unparsable period.
     */
    public int getCurrentPeriodYear() {
        String periodStr = getPeriodStr();
        if (TextUtils.isEmpty(periodStr)) {
            return 0;
        } else {
            Date date = null;
            Calendar calendar = Calendar.getInstance();
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                date = sdf.parse(periodStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date == null) {
                return 0;
            }
            calendar.setTime(date);
            return calendar.get(Calendar.YEAR);
        }
    }

    /**
     * Rebuilds the period as yyyy-MM from the parsed date, so a month index of 2 becomes 3 and is
     * padded to 03.
     */
    public String getCurrentPeriod() {
        String periodStr = getPeriodStr();
        if (TextUtils.isEmpty(periodStr)) {
            return "";
        } else {
            Date date = null;
            Calendar calendar = Calendar.getInstance();
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                date = sdf.parse(periodStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date == null) {
                return "";
            }
            calendar.setTime(date);
            int monthValue = calendar.get(Calendar.MONTH) + 1;
            String month;
            if (monthValue < 10) {
                month = "0" + monthValue;
            } else {
                month = monthValue + "";
            }
            return calendar.get(Calendar.YEAR) + "-" + month;
        }
    }
}
