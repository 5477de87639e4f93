package com.cydevan.fusion.CloudServicesNativeSDK;

public final class R {
    public static final class layout {
        public static final int com_facebook_friendpickerfragment = 2130903040;
        public static final int com_facebook_login_activity_layout = R.layout.com_facebook_friendpickerfragment + 1;
        public static final int com_facebook_picker_activity_circle_row = R.layout.com_facebook_friendpickerfragment + 2;
        public static final int com_facebook_picker_checkbox = R.layout.com_facebook_friendpickerfragment + 3;
        public static final int com_facebook_picker_image = R.layout.com_facebook_friendpickerfragment + 4;
        public static final int com_facebook_picker_list_row = R.layout.com_facebook_friendpickerfragment + 5;
        public static final int com_facebook_picker_list_section_header = R.layout.com_facebook_friendpickerfragment + 6;
        public static final int com_facebook_picker_search_box = R.layout.com_facebook_friendpickerfragment + 7;
        public static final int com_facebook_picker_title_bar = R.layout.com_facebook_friendpickerfragment + 8;
        public static final int com_facebook_picker_title_bar_stub = R.layout.com_facebook_friendpickerfragment + 9;
        public static final int com_facebook_placepickerfragment = R.layout.com_facebook_friendpickerfragment + 10;
        public static final int com_facebook_placepickerfragment_list_row = R.layout.com_facebook_friendpickerfragment + 11;
        public static final int com_facebook_search_bar_layout = R.layout.com_facebook_friendpickerfragment + 12;
        public static final int com_facebook_tooltip_bubble = R.layout.com_facebook_friendpickerfragment + 13;
        public static final int com_facebook_usersettingsfragment = R.layout.com_facebook_friendpickerfragment + 14;
        public static final int main = R.layout.com_facebook_friendpickerfragment + 22;
        public static final int cydevan_agegender_spinner_item = R.layout.com_facebook_friendpickerfragment + 24;
        public static final int cydevan_agegender_view = R.layout.com_facebook_friendpickerfragment + 25;
        public static final int cydevan_id_signin = R.layout.com_facebook_friendpickerfragment + 26;
        public static final int social_sharing_view = R.layout.com_facebook_friendpickerfragment + 27;
    }
}
