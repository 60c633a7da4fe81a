package net.altenex.fitax.dgghelper.dggroute;

/**
 * description: web界面跳转路径
 */
public class H5RoutePath {

    //通用字段
    public static final String BASE_URL_H5 = "https://h5web.example/#/";
    //会员卡
    public static final String URL_CLUB_CARD = BASE_URL_H5 + "pages/user/memberCard/index";
}
