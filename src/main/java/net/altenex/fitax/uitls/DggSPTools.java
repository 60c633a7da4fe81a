/*
 * Reads and writes typed values in one private SharedPreferences file named by shareXml. The
 * static savers commit synchronously, and the static getters return 0, "" or false for a missing
 * key. The constructor only keeps a Context for getSharedPreferencesCommon.
 */
package net.altenex.fitax.uitls;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * android sharedpreferences 的封装，简化读写代码，提高代码的重用性
 */
public class DggSPTools {

  private Context cx;
  private static String shareXml = "qds_sp_tools";

  public static String updateVersion = "qds_update_version_time";

  public DggSPTools(Context context) {

    cx = context;
  }

  /**
   * indexValue is unboxed for putLong, so null throws NullPointerException. commit() writes on the
   * calling thread before returning.
   */
  public static void saveLongData(Context tx, String indexName, Long indexValue) {

    SharedPreferences sharedPreferences = tx.getSharedPreferences(shareXml, Context.MODE_PRIVATE);
    sharedPreferences.edit().putLong(indexName, indexValue).commit();
  }



  /**
   * 返回设置的共有的设置
   *
   * @return 共有的设置的对象
   */
  public SharedPreferences getSharedPreferencesCommon() {

    return cx.getSharedPreferences(shareXml, Context.MODE_PRIVATE);
  }

  public static void saveIntData(Context tx, String indexName, int indexValue) {

    SharedPreferences sharedPreferences = tx.getSharedPreferences(shareXml, Context.MODE_PRIVATE);
    sharedPreferences.edit().putInt(indexName, indexValue).commit();
  }

  /**
   * Reading a key that was stored as a different type, such as a long, throws ClassCastException.
   */
  public static int getIntData(Context tx, String indexName) {

    SharedPreferences sharedPreferences = tx.getSharedPreferences(shareXml, Context.MODE_PRIVATE);
    return sharedPreferences.getInt(indexName, 0);
  }


  /**
   * Returns a boxed Long, which is 0 when the key is missing.
   */
  public static Long getLongData(Context tx, String indexName) {

   return tx.getSharedPreferences(shareXml, Context.MODE_PRIVATE).getLong(indexName, 0);
  }


  public static void saveStringData(Context tx, String indexName, String indexValue) {

    SharedPreferences.Editor editor = tx.getSharedPreferences(shareXml, Context.MODE_PRIVATE).edit();
    editor.putString(indexName, indexValue);
    editor.commit();
  }


  public static String getStringData(Context tx, String indexName) {

    return tx.getSharedPreferences(shareXml, Context.MODE_PRIVATE).getString(indexName, "");
  }


  /**
   * A null indexValue throws NullPointerException when it is unboxed.
   */
  public static void saveBooleanData(Context tx, String indexName, Boolean indexValue) {

    SharedPreferences sharedPreferences = tx.getSharedPreferences(shareXml, Context.MODE_PRIVATE);
    sharedPreferences.edit().putBoolean(indexName, indexValue).commit();
  }

  /**
   * Reads the boolean written by saveBooleanData, or false when the key is missing.
   */
  public static boolean getStringBooleanData(Context tx, String indexName) {

    SharedPreferences  sharedPreferences=tx.getSharedPreferences(shareXml, Context.MODE_PRIVATE);
    return sharedPreferences.getBoolean(indexName, false);
  }


}
