package com.briterio.fullmap;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ico_locate_new = 2131231133;
        public static final int img_marker_friend = 2131231336;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bg = 2131361929;
        public static final int bodyScrollView = 2131361935;
        public static final int bottomBarrier = 2131361937;
        public static final int bottomMapBarrier = 2131361938;
        public static final int btnAddPin = 2131361952;
        public static final int btnClose = 2131361955;
        public static final int btnDeleteContainer = 2131361957;
        public static final int btnDeleteTxt = 2131361958;
        public static final int btnFilterCategories = 2131361962;
        public static final int btnLocateMe = 2131361965;
        public static final int btnRenameContainer = 2131361976;
        public static final int btnRenameTxt = 2131361977;
        public static final int btnShare = 2131361982;
        public static final int btn_favorite = 2131361993;
        public static final int categoriesOverlay = 2131362024;
        public static final int checkboxIncludeCategory = 2131362034;
        public static final int editInput = 2131362133;
        public static final int filterCategoriesView = 2131362220;
        public static final int filterText = 2131362221;
        public static final int filterView = 2131362222;
        public static final int fragment_container = 2131362243;
        public static final int guidelineBottom = 2131362257;
        public static final int guidelineStart = 2131362259;
        public static final int guidelineTop = 2131362260;
        public static final int imgImage = 2131362303;
        public static final int img_container = 2131362328;
        public static final int img_poi = 2131362335;
        public static final int includeUserPoiView = 2131362341;
        public static final int include_poiview = 2131362343;
        public static final int listview = 2131362388;
        public static final int mapFloorContainer = 2131362394;
        public static final int map_fragment = 2131362395;
        public static final int poi_btn_more = 2131362564;
        public static final int poi_container = 2131362565;
        public static final int poi_content_container = 2131362566;
        public static final int poi_view = 2131362567;
        public static final int radioGroup = 2131362581;
        public static final int radioHeatMap = 2131362582;
        public static final int radioMap = 2131362583;
        public static final int recyclerview = 2131362588;
        public static final int separator = 2131362641;
        public static final int tagsFlowLayout = 2131362725;
        public static final int toolbar = 2131362760;
        public static final int tutorialView = 2131362777;
        public static final int txtBody = 2131362786;
        public static final int txtName = 2131362808;
        public static final int txtSubtitle = 2131362827;
        public static final int txtTitle = 2131362829;
        public static final int txt_body = 2131362836;
        public static final int txt_capacity = 2131362837;
        public static final int txt_name = 2131362844;
        public static final int txt_title = 2131362851;
        public static final int user_poi_view = 2131362860;
        public static final int webviewDetail = 2131362887;

        private id() {
        }
    }

    public static final class layout {
        public static final int fullmap_activity = 2131558529;
        public static final int fullmap_fragment = 2131558530;
        public static final int fullmap_fragment_dialog_rename_poi = 2131558531;
        public static final int fullmap_fragment_include_poiview = 2131558532;
        public static final int fullmap_fragment_include_userpoiview = 2131558533;
        public static final int fullmap_include_addpoi = 2131558534;
        public static final int fullmap_li_addpoi = 2131558535;
        public static final int fullmap_li_category = 2131558536;
        public static final int fullmap_view_filter = 2131558537;
        public static final int mapfloor_filter = 2131558562;

        private layout() {
        }
    }

    public static final class raw {
        public static final int googlemaps_style = 2131886082;

        private raw() {
        }
    }

    public static final class string {
        public static final int crowdConnectedSurface = 2131951852;
        public static final int limitMapToBounds = 2131952131;

        private string() {
        }
    }

    public static final class style {
        public static final int overlay_livelocation_subtitle = 2132018733;

        private style() {
        }
    }
}
