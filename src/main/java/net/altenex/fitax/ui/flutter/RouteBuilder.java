/*
 * Builds the route string that DggFlutterActivity sends as its initial Flutter route. fromPath
 * assembles a flutter-scheme URI from a path and query parameters, fromUrl parses a whole string
 * as given, and build returns the URI text.
 */
package net.altenex.fitax.ui.flutter;

import android.net.Uri;

import java.util.Map;
import java.util.Set;

public class RouteBuilder {

    private RouteBuilder(Uri uri) {
        this.uri = uri;
    }

    private Uri uri;

    /**
     * @param path  路由路径，需要与 {@link FlutterPaths} 一致
     * @param extra 额外参数
     */
    public static RouteBuilder fromPath(String path, Map<String, String> extra) {
        Uri.Builder builder = new Uri.Builder()
                .scheme("flutter")
                .authority("net.altenex.fitax")
                .path(path);
        if (extra != null && extra.size() > 0) {
            Set<Map.Entry<String, String>> entries = extra.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return new RouteBuilder(builder.build());
    }

    /**
     * 注意发布安全性
     */
    public static RouteBuilder fromUrl(String url) {
        // The string is parsed without any check, so any scheme or host reaches the Flutter side
        // unchanged.
        return new RouteBuilder(Uri.parse(url));
    }

    String build() {
        return uri.toString();
    }

}
