/*
 * Stand-in for the registrant that the Flutter tool generates from the Flutter module's plugin
 * list (no Flutter tool on this host). It registers the two plugins whose Android code is part of
 * this project: dgg_flutter_photocamera and flutter_aliyun_oss.
 */
package io.flutter.plugins;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the Flutter module's plugins on an engine.
 */
public final class GeneratedPluginRegistrant {

    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(FlutterEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new com.example.dgg_flutter_photocamera.DggFlutterPhotocameraPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin dgg_flutter_photocamera, com.example.dgg_flutter_photocamera.DggFlutterPhotocameraPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new com.example.flutter_aliyun_oss.DggFlutterAliyunOSSPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin flutter_aliyun_oss, com.example.flutter_aliyun_oss.DggFlutterAliyunOSSPlugin", e);
        }
    }
}
