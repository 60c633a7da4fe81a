/*
 * Works out paths in a fixed folder tree on external storage, creating folders on demand, and
 * measures, formats and deletes disk contents. The paths are built once from the external storage
 * directory when the class loads. The path getters check the mount state, create the folder with
 * createDirectory and return an empty string when either step fails. Free space is read through
 * StatFs and reported in kilobytes or as a formatted size. The cache helpers size the cache folder
 * by walking it recursively and clear it with a depth-first delete.
 */
package net.altenex.fitax.uitls;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DiskUtil
{

    // 文件最低存储空间限制，单位KB
    public static final long MIN_LEFT_SPACE = 1024;

    /**
     * Read once at class load, so the derived paths below do not follow later storage changes.
     */
    private static String SDPATH = Environment.getExternalStorageDirectory().getPath();
    private static final String ROOT_PATH = SDPATH + "/carfancier";
    private static final String CACHE_PATH = ROOT_PATH + "/cache";
    private static final String CACHE_IMAGE_PATH = CACHE_PATH + "/image";
    private static final String CACHE_LOG_PATH = CACHE_PATH + "/log";
    private static final String APKS_PATH = ROOT_PATH + "/apks";
    private static final String IMAGE_PATH = ROOT_PATH + "/image";

    /**
     * Free space in kilobytes: available blocks times block size in bytes, divided by 1024. For
     * example, 1000 free blocks of 4096 bytes give 4,096,000 bytes, or 4000 KB. An unmounted card
     * reports 0.
     */
    public static long getSDCardAvailableSpace()
    {
        long blockSize, availCount;
        if (isSDCARDMounted())
        {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            blockSize = sf.getBlockSize();
            availCount = sf.getAvailableBlocks();
            return (availCount * blockSize) / 1024;
        } else
        {
            return 0;
        }
    }

    /**
     * 判断sdcard是否有指定大小的空间
     *
     * @return
     */
    public static boolean sdCardHaveSpace()
    {
        // Both sides are in kilobytes: more than 1024 KB free is needed, and exactly 1024 returns
        // false.
        if (DiskUtil.getSDCardAvailableSpace() > MIN_LEFT_SPACE)
        {
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * 得到sdcard输入日志目录
     *
     * @return
     */
    public static String getSDCARDLogPath()
    {
        // Unlike the image and cache getters, this does not create the folder, and it returns null
        // rather than an empty string when storage is unmounted.
        if (isSDCARDMounted())
        {
            // CACHE_LOG_PATH already starts with the external storage path
            return DiskUtil.CACHE_LOG_PATH;
        }
        return null;
    }

    public static String[] getSDCardStorageFreeSize()
    {
        // Unlike getSDCardAvailableSpace, this does not check the mount state first.
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long BlocSize = statFs.getBlockSize();
        // Four blocks are held back from the free count; the product is in bytes.
        long availaBlock = statFs.getAvailableBlocks() - 4;
        return FileSize(availaBlock * BlocSize);
    }

    /**
     * 转换文件大小
     *
     * @param
     * @return
     */
    public static final String[] FileSize(long bytes)
    {
        String sign = "";
        // Divides by 1024 at most twice with integer division, so the unit tops out at MB and
        // fractions are dropped. For example, 5,242,880 bytes becomes 5 MB, 1,500 bytes becomes 1
        // KB, and 3 GB stays as 3072 MB. Under 1024 bytes no unit is set.
        if (bytes >= 1024)
        {
            sign = "KB";
            bytes = bytes / 1024;
            if (bytes >= 1024)
            {
                sign = "MB";
                bytes = bytes / 1024;
            }
        }
        DecimalFormat formatter = new DecimalFormat();
        formatter.setGroupingSize(3);
        // Index 0 holds the grouped text, such as 3,072 with the default locale's separator, index
        // 1 the unit, and index 2 the same number ungrouped.
        String[] sizeUnit = new String[3];
        sizeUnit[0] = formatter.format(bytes);
        sizeUnit[1] = sign;
        sizeUnit[2] = String.valueOf(bytes);
        return sizeUnit;
    }

    /**
     * SDCARD是否挂载
     *
     * @return
     */
    public static boolean isSDCARDMounted()
    {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getImageName()
    {
        // The timestamp is to the second, so two names made within the same second are equal and
        // point at the same file.
        String currentTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        return currentTime + ".jpg";
    }

    /**
     * 返回该SD卡缓存图片路径
     *
     * @return
     */
    public static String getImageCacheFile()
    {
        // Stays empty when storage is unmounted or the folder cannot be made, so callers need to
        // check the result before using it.
        String tempFile = "";
        if (isSDCARDMounted())
        {
            String fileName = getImageName();
            if (createDirectory(CACHE_IMAGE_PATH))
            {
                tempFile = CACHE_IMAGE_PATH + "/" + fileName;
            }
        }
        return tempFile;
    }

    /**
     * 返回该SD卡图片路径
     *
     * @return
     */
    public static String getImageFile()
    {
        String tempFile = "";
        if (isSDCARDMounted())
        {
            // Each call makes a new timestamped name in the permanent image folder rather than in
            // the cache.
            String fileName = getImageName();
            if (createDirectory(IMAGE_PATH))
            {
                tempFile = IMAGE_PATH + "/" + fileName;
            }
        }
        return tempFile;
    }

    /**
     * 返回该SD卡图片路径
     *
     * @return
     */
    public static String getImageFile(String fileName)
    {
        // Uses the caller's name unchanged, so a name already on disk yields the path of that
        // existing file.
        String tempFile = "";
        if (isSDCARDMounted())
        {
            if (createDirectory(IMAGE_PATH))
            {
                tempFile = IMAGE_PATH + "/" + fileName;
            }
        }
        return tempFile;
    }

    /**
     * 创建目录
     *
     * @param path
     * @return
     */
    public static boolean createDirectory(String path)
    {
        // An existing path counts as success even when it is a plain file rather than a folder.
        boolean isCreateSuccess = true;
        File file = new File(path);
        if (file.exists())
        {
            isCreateSuccess = true;
        } else
        {
            isCreateSuccess = file.mkdirs();
        }
        return isCreateSuccess;
    }

    /**
     * 创建目录
     *
     * @param path
     * @param existDel 是否要删除原有路径
     * @return
     */
    public static boolean createDirectory(String path, boolean existDel)
    {
        boolean isCreateSuccess = true;
        File file = new File(path);
        if (file.exists())
        {
            if (existDel)
            {
                // File.delete removes only a file or an empty folder. If the folder still has
                // entries it remains, mkdirs then finds the path present, and the method returns
                // false.
                file.delete();
                isCreateSuccess = file.mkdirs();
            } else
            {
                // 目录已经在，不创建了
                isCreateSuccess = true;
            }
        } else
        {
            isCreateSuccess = file.mkdirs();
        }
        return isCreateSuccess;
    }

    public static String getSDPath()
    {
        return SDPATH;
    }

    public static String getCachePath()
    {
        String path = "";
        if (isSDCARDMounted())
        {
            // Creates the cache folder as a side effect, so even a size query leaves it in place.
            if (createDirectory(CACHE_PATH))
            {
                path = CACHE_PATH;
            }
        }
        return path;
    }

    public static String getCacheImagePath()
    {
        String path = "";
        if (isSDCARDMounted())
        {
            if (createDirectory(CACHE_IMAGE_PATH))
            {
                path = CACHE_IMAGE_PATH;
            }
        }
        return path;
    }

    /**
     * 获取缓存大小
     *
     * @return
     */
    public static long getCacheSize()
    {
        // Errors are printed and the size stays 0.
        long size = 0;
        try
        {
            File cacheFile = new File(getCachePath());
            if (cacheFile.exists())
            {
                size = getFolderSize(cacheFile);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 取得文件夹大小
     */
    public static long getFolderSize(File file) throws Exception
    {
        long size = 0;
        try
        {
            // Recurses into subfolders and adds file lengths in bytes. Any exception, such as from
            // a folder that cannot be listed, is caught here, so the total gathered up to that
            // point is returned.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++)
            {
                if (fileList[i].isDirectory())
                {
                    size = size + getFolderSize(fileList[i]);

                } else
                {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化大小,单位为K/M/GB/TB
     */
    public static String getFormatSize(double size)
    {
        // Each step divides by 1024 and stops at the first unit whose value is at least 1,
        // rounding half up to two places. For example, 1,572,864 bytes is 1536 K, then 1.5 M,
        // giving 1.50M. Anything under 1024 bytes returns 0K.
        double kiloByte = size / 1024.0;
        if (kiloByte < 1.0)
        {
            return ("0K");
        }

        double megaByte = kiloByte / 1024.0;
        if (megaByte < 1.0)
        {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }

        double gigaByte = megaByte / 1024.0;
        if (gigaByte < 1.0)
        {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return (result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M");
        }

        double teraBytes = gigaByte / 1024.0;
        if (teraBytes < 1.0)
        {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return (result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB");
        }
        // Once past the gigabyte step, every value is shown in TB.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return (result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB");
    }

    /**
     * Deletes depth-first, children before the folder, and stops at the first child that fails,
     * returning false and leaving the remaining entries in place. A plain file skips the loop and
     * is deleted directly.
     */
    private static boolean deleteDir(File dir)
    {
        if (dir != null && dir.isDirectory())
        {
            String[] children = dir.list();
            for (int i = 0; children != null && i < children.length; i++)
            {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success)
                {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    public static boolean deleteDir(String path)
    {
        File file = new File(path);
        // A missing path returns false rather than counting as already deleted.
        if (file.exists())
        {
            return deleteDir(file);
        } else
        {
            return false;
        }
    }

    public static void clearAllCache()
    {
        // Removes the cache folder itself along with its contents; the getters recreate it on
        // their next call.
        deleteDir(getCachePath());
    }

    public static String getDrawableImagePath(Context context, int resid)
    {
        if (context == null)
        {
            return "";
        }
        Resources res = context.getResources();
        Uri uri = Uri.parse(
                "android.resource://" + res.getResourcePackageName(resid) + "/" + res.getResourceTypeName(resid) + "/" +
                        res.getResourceEntryName(resid));
        return uri.toString();
    }

}
