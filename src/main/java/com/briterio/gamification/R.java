package com.briterio.gamification;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int action_camera = 2131361872;
        public static final int badgeDetailContainer = 2131361920;
        public static final int container = 2131362065;
        public static final int descriptionWebView = 2131362093;
        public static final int fillSpace = 2131362216;
        public static final int guidelineBottom = 2131362257;
        public static final int guidelineEnd = 2131362258;
        public static final int guidelineStart = 2131362259;
        public static final int guidelineTop = 2131362260;
        public static final int imgNotificationBody = 2131362307;
        public static final int imgNotificationTitle = 2131362308;
        public static final int imgThumb = 2131362318;
        public static final int listview = 2131362388;
        public static final int loader = 2131362389;
        public static final int loaderBackground = 2131362390;
        public static final int loaderGroup = 2131362391;
        public static final int parentContainer = 2131362544;
        public static final int sponsorBannerView = 2131362676;
        public static final int toolbar = 2131362760;
        public static final int txtBadgeDescription = 2131362783;
        public static final int txtCompleted = 2131362788;
        public static final int txtDescription = 2131362793;
        public static final int txtNotificationBody = 2131362809;
        public static final int txtNotificationTitle = 2131362810;
        public static final int txtTitle = 2131362829;
        public static final int txt_toolbar_title = 2131362852;

        private id() {
        }
    }

    public static final class layout {
        public static final int custom_snackbar = 2131558476;
        public static final int gamification_badge_detail = 2131558538;
        public static final int gamification_badge_fragment_overview = 2131558539;
        public static final int gamification_li_badge = 2131558540;

        private layout() {
        }
    }

    public static final class menu {
        public static final int gamification_scan_button_menu = 2131689475;

        private menu() {
        }
    }
}
