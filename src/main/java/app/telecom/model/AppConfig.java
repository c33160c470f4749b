package app.telecom.model;

/**
 * What notice.php returns; the instance is the one fetched at start. istoshow is not sent by the
 * backend: it stays true until the notice has been shown once.
 */
public class AppConfig {
    private static AppConfig instance;

    private String app_version, app_runningnotice, noticetext;
    private boolean istoshow = true;

    public static AppConfig getInstance() {
        return instance;
    }

    public static void setInstance(AppConfig config) {
        instance = config;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getApp_runningnotice() {
        return app_runningnotice;
    }

    public String getNoticetext() {
        return noticetext;
    }

    public boolean isIstoshow() {
        return istoshow;
    }

    public void setIstoshow(boolean istoshow) {
        this.istoshow = istoshow;
    }
}
