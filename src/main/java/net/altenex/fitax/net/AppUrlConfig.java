/*
 * Defines the two shared client keys that ApiHelper passes to createApi; getAllUrl returns a new
 * empty HashMap on every call.
 */
package net.altenex.fitax.net;

import java.util.HashMap;
import java.util.Map;

public class AppUrlConfig {

    public static final String HOME_KEY="home";

    public static final String LOGIN_KEY="login";

    public static Map<String,String> getAllUrl(){
        Map<String,String> map=new HashMap<>();
        return map;
    }
}
