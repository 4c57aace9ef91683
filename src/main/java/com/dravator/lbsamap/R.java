package com.dravator.lbsamap;

public final class R {
    private R() {
    }

    public static final class color {
        public static int all_transparent = 0x7f060028;
        public static int background_location_search_bar = 0x7f060042;
        public static int list_item_line = 0x7f060380;
        public static int progress_grey = 0x7f060785;
        public static int text_color_black = 0x7f0607ee;
        public static int text_color_blue = 0x7f0607ef;
        public static int text_search_hint_color = 0x7f0607f0;
        public static int white = 0x7f060815;

        private color() {}
    }

    public static final class dimen {
        public static int actionBarSize = 0x7f070051;

        private dimen() {}
    }

    public static final class drawable {
        public static int lbsamap_permission_inform_dialog_bg = 0x7f080755;
        public static int loaction_check_box_normal = 0x7f080761;
        public static int location_check_box_checked = 0x7f08076f;
        public static int location_purple_pin = 0x7f080770;
        public static int location_search = 0x7f080771;
        public static int search_input_clear = 0x7f080933;
        public static int shape_location_search = 0x7f080a03;
        public static int title_gradient_bg = 0x7f080aa9;

        private drawable() {}
    }

    public static final class id {
        public static int et_location_search = 0x7f0a028b;
        public static int fl_container_fragment = 0x7f0a0300;
        public static int fragment_appBarLayout = 0x7f0a033d;
        public static int id_tool_bar = 0x7f0a0411;
        public static int iv_clear_search_text = 0x7f0a04b6;
        public static int iv_locationSelect = 0x7f0a0510;
        public static int ll_container_location_search_title = 0x7f0a0666;
        public static int loading_progress = 0x7f0a06fb;
        public static int locationMap = 0x7f0a0700;
        public static int recyclerView = 0x7f0a08c7;
        public static int recyclerView_search = 0x7f0a08cb;
        public static int refreshLayout = 0x7f0a08dc;
        public static int refreshLayout_search = 0x7f0a08df;
        public static int rl_container_location_search = 0x7f0a0920;
        public static int rl_container_location_title = 0x7f0a0921;
        public static int tv_inform_content = 0x7f0a0c48;
        public static int tv_inform_title = 0x7f0a0c49;
        public static int tv_locationAddress = 0x7f0a0c76;
        public static int tv_locationName = 0x7f0a0c77;
        public static int tv_location_search_cancel = 0x7f0a0c7a;
        public static int tv_location_title = 0x7f0a0c7b;
        public static int tv_location_title_cancel = 0x7f0a0c7c;
        public static int tv_location_title_sure = 0x7f0a0c7d;
        public static int tv_no_search_result = 0x7f0a0cbf;

        private id() {}
    }

    public static final class layout {
        public static int activity_location_point = 0x7f0d005b;
        public static int fragment_loaction_point = 0x7f0d016e;
        public static int fragment_loaction_search = 0x7f0d016f;
        public static int layout_item_location = 0x7f0d0348;
        public static int layout_progress = 0x7f0d039b;
        public static int lbsamap_layout_permission_apply_inform = 0x7f0d03dd;
        public static int search_no_poi_result = 0x7f0d0538;
        public static int search_no_result = 0x7f0d0539;

        private layout() {}
    }

    public static final class string {
        public static int app_name = 0x7f130096;
        public static int hint_open_gps_retry = 0x7f130397;
        public static int lbsamap_permission_apply_tip = 0x7f130406;
        public static int lbsamap_permission_use_instructions = 0x7f130407;
        public static int location_loading = 0x7f13043e;
        public static int no_more_location_poi = 0x7f13061a;
        public static int no_more_search_result = 0x7f13061b;

        private string() {}
    }

    public static final class style {
        public static int permission_apply_dialog = 0x7f140587;

        private style() {}
    }
}
