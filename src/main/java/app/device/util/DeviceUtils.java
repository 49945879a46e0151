package app.device.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.config.SettingsDefaults;
import app.config.StringDecoder;
import support.util.debug.log.DebugLog;
import app.dialog.MessageDialog.MessageDialogBuilder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Formatter;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import org.sopcast.android.SopApplication;
import org.sopcast.android.SopCast;

public class DeviceUtils {
    public static StringBuilder builder;
    public static Formatter formatter;
    public static boolean dialogShown;
    public static long lastCheckTime;
    public static int retryCount;

    public DeviceUtils() {
        super();
    }

    static {
        DeviceUtils.builder = new StringBuilder();
        DeviceUtils.formatter = new Formatter(DeviceUtils.builder, Locale.getDefault());
    }

    public static void removePref(String key) {
        SharedPreferences.Editor edit = SopApplication.getInstance().getSharedPreferences(StringDecoder.a(""), 0)
                .edit();
        edit.remove(key);
        edit.commit();
    }

    public static void saveInt(String key, int value) {
        SharedPreferences.Editor edit = SopApplication.getInstance().getSharedPreferences(StringDecoder.a(""), 0)
                .edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public static boolean isNetworkUnavailable(Context context) {
        NetworkInfo activeNetworkInfo = (context.getSystemService(ConnectivityManager.class)).getActiveNetworkInfo();
        return activeNetworkInfo == null || !activeNetworkInfo.isAvailable();
    }

    public static boolean hasPhone(Context context) {
        TelephonyManager mng = context.getSystemService(TelephonyManager.class);
        return mng != null && (mng.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE);
    }

    public static void showNetworkTip(Context context) {
        if (SettingsDefaults.hasAction && !hasPhone(context)) {
            MessageDialogBuilder builder = new MessageDialogBuilder(context);
            builder.messageText = context.getResources().getString(2131558467);
            TipConfirmListener listener = new TipConfirmListener();
            builder.firstButtonText = context.getResources().getString(2131558412);
            builder.firstButtonListener = listener;
            TipCancelListener listener2 = new TipCancelListener();
            builder.secondButtonText = context.getResources().getString(2131558421);
            builder.secondButtonListener = listener2;
            builder.create().show();
        } else {
            DebugLog.newBuilder("MBULDRY=").append(StringDecoder.a("")).append(DeviceUtils.dialogShown).append(StringDecoder.a("")).append(SopCast.getState()).append(StringDecoder.a("")).append(SopCast.started).toString();
            if (DeviceUtils.dialogShown) {
                MessageDialogBuilder builder2 = new MessageDialogBuilder(context);
                builder2.messageText = context.getResources().getString(2131558466);
                SendConfirmListener listener3 = new SendConfirmListener();
                builder2.firstButtonText = context.getResources().getString(2131558557);
                builder2.firstButtonListener = listener3;
                SendCancelListener listener4 = new SendCancelListener();
                builder2.secondButtonText = context.getResources().getString(2131558558);
                builder2.secondButtonListener = listener4;
                builder2.create().show();
            } else {
                if (SopCast.started && !SopCast.playing) {
                    SopCast.handler.sendEmptyMessage(100);
                } else if (SopCast.started && SopCast.playing) {
                    if (DeviceUtils.retryCount < SettingsDefaults.maxNetworkHints) {
                        ++DeviceUtils.retryCount;
                        SopCast.showMessage(2131558402);
                    }
                } else if (!SopCast.started) {
                    SopCast.handler.sendEmptyMessage(101);
                    if (DeviceUtils.retryCount < SettingsDefaults.maxNetworkHints) {
                        ++DeviceUtils.retryCount;
                        SopCast.showMessage(2131558402);
                    }
                }
                DeviceUtils.dialogShown = true;
                new Handler().postDelayed(new ResetFlagTask(), 1000);
            }
        }
    }

    public static String getMacAddress() {
        try {
            String path = StringDecoder.a("");
            StringBuffer buffer = new StringBuffer(1000);
            BufferedReader reader = new BufferedReader(new FileReader(path));
            char[] array = new char[1024];
            while (true) {
                int read = reader.read(array);
                if (read == -1) {
                    break;
                }
                buffer.append(String.valueOf(array, 0, read));
            }
            reader.close();
            String content = buffer.toString().trim();
            return content.length() == 17 ? content.toUpperCase() : "";
        } catch (IOException ex) {
            ex.printStackTrace();
            return "";
        }
    }

    public static Integer getIntPref(String key, int value) {
        return Integer.valueOf(SopApplication.getInstance().getSharedPreferences(StringDecoder.a(""), 0).getInt(key, value));
    }

    public static void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = SopApplication.getInstance().getSharedPreferences(StringDecoder.a(""), 0)
                .edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public static Boolean getBoolPref(String key, boolean value) {
        return SopApplication.getInstance().getSharedPreferences(StringDecoder.a(""), 0).getBoolean(key, value);
    }

    public static String getStringPref(String key, String value) {
        return SopApplication.getInstance().getSharedPreferences(StringDecoder.a(""), 0).getString(key,
                value);
    }

    public static void saveString(String key, String value) {
        SharedPreferences.Editor edit = SopApplication.getInstance().getSharedPreferences(StringDecoder.a(""), 0)
                .edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static Set<String> getStringSetPref(String key, Set<String> value) {
        return SopApplication.getInstance().getSharedPreferences(StringDecoder.a(""), 0)
                .getStringSet(key, value);
    }

    public static String formatDate(Long timestamp) {
        return new SimpleDateFormat(StringDecoder.a(""), Locale.getDefault()).format(timestamp);
    }

    public static void saveStringSet(String key, Set<String> values) {
        SharedPreferences.Editor edit = SopApplication.getInstance().getSharedPreferences(StringDecoder.a(""), 0)
                .edit();
        edit.putStringSet(key, values);
        StringDecoder.a("");
        String message = StringDecoder.a("") + key + values.toString();
        edit.commit();
    }

    public static void clearPrefs() {
        SharedPreferences prefs = SopApplication.getInstance().getSharedPreferences(StringDecoder.a(""), 0);
        prefs.edit().clear().commit();
    }

    public static String formatDuration(int timer) {
        int second = timer % 60;
        int minute = timer / 60 % 60;
        int hour = timer / 3600;
        DeviceUtils.builder.setLength(0);
        if (hour > 0) {
            return formatter.format(StringDecoder.a(""), new Object[]{Integer.valueOf(hour), Integer.valueOf(minute),
                    Integer.valueOf(second)}).toString();
        }
        return formatter.format(StringDecoder.a(""), new Object[]{Integer.valueOf(minute), Integer.valueOf(second)}).toString();
    }

    public static String formatDateTime(Long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.a(""), Locale.CHINESE);
        format.setTimeZone(TimeZone.getTimeZone(StringDecoder.a("")));
        return format.format(timestamp);
    }

    public static int getNetworkGeneration(Context context) {
        TelephonyManager mng = context.getSystemService(TelephonyManager.class);
        Log.d(StringDecoder.a(""), StringDecoder.a("") + mng.getNetworkType());
        int networkType = mng.getNetworkType();
        switch(networkType) {
            case 0: {
                return 2;
            }
            case 1: {
                return 2;
            }
            case 2: {
                return 2;
            }
            case 3: {
                return 3;
            }
            case 4: {
                return 2;
            }
            case 5: {
                return 3;
            }
            case 6: {
                return 3;
            }
            case 7: {
                return 2;
            }
            case 8: {
                return 3;
            }
            case 9: {
                return 3;
            }
            case 10: {
                return 3;
            }
            case 11: {
                return 2;
            }
            case 12: {
                return 3;
            }
            case 13: {
                return 4;
            }
            case 14: {
                return 3;
            }
            case 15: {
                return 3;
            }
        }
        if(networkType > 15) {
            return 4;
        }
        return 2;
    }

    public static String formatSize(long size) {
        if (size > 1024 * 1024) {
            return String.format(StringDecoder.a(""), size / ((float) 1024 * 1024));
        } else {
            if (size > 1024) {
                return (size / 1024) + StringDecoder.a("");
            }
            return size + StringDecoder.a("");
        }
    }

    public static long truncateToDay(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static int getNetworkTypeCode(Context context) {
        int networkType = 0;

        ConnectivityManager connMgr = context.getSystemService(ConnectivityManager.class);
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = 1;// WiFi
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_ETHERNET) {
                networkType = 100; // Ethernet
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                TelephonyManager telephonyManager = context.getSystemService(TelephonyManager.class);
                switch (telephonyManager.getNetworkType()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11: {
                        networkType = 2;// 2G
                        break;
                    }
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15: {
                        networkType = 3;// 3G
                        break;
                    }
                    case 13: {
                        networkType = 4;// LTE
                        break;
                    }
                    default: {
                        networkType = 0;// unknown
                    }
                }
            }
        }

        return networkType;
    }

    public static String generateId() {
        String uuid = UUID.randomUUID().toString();
        System.out.println(uuid);
        uuid = uuid.replace(StringDecoder.a(""), "");
        String temp = uuid.substring(0, 12);
        return temp.toUpperCase();
    }

}
