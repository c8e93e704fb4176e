package com.solnetro.base.callrtc;

public final class R {

    private R() {
    }

    public static final class id {

        private id() {
        }

        public static final int mute_button = 2114322529;
        public static final int mute_button_back = 2114322530;
        public static final int speaker_button = 2114322551;
        public static final int reject_button = 2114322546;
        public static final int video_button = 2114322591;
        public static final int dtmf_button = 2114322489;
        public static final int btn_add_conference_member = 2114322445;
        public static final int btn_call_merge = 2114322446;
        public static final int btn_call_transfer = 2114322447;
        public static final int parentLayout = 2114322538;
        public static final int bottomViewGroup = 2114322444;
        public static final int firstLineButtons = 2114322495;
        public static final int topViewGroupCard = 2114322567;
        public static final int bg_image_holder = 2114322443;
        public static final int caller_name_holder = 2114322461;
        public static final int contact_image_holder = 2114322472;
        public static final int contact_image = 2114322468;
        public static final int callerName = 2114322460;
        public static final int secondLineButtons = 2114322548;
        public static final int lnlThirdButtonRow = 2114322523;
        public static final int endcall_button = 2114322492;
        public static final int single_button_space = 2114322549;
        public static final int accept_button = 2114322432;
        public static final int accept_decline_button_space = 2114322434;
        public static final int decline_button = 2114322486;
        public static final int msg_button = 2114322528;
        public static final int rl_parent = 2114322547;
        public static final int contact_image_2 = 2114322469;
        public static final int accept_button_guide = 2114322433;
        public static final int decline_button_guide = 2114322487;
        public static final int double_button_space = 2114322488;
        public static final int upper_button_space = 2114322585;
        public static final int video_call_sepaker_button = 2114322594;
        public static final int endcall_button_space = 2114322493;
        public static final int accept_video_button = 2114322435;
        public static final int end_call_button_space_video = 2114322491;
        public static final int call_permission_name = 2114322454;
        public static final int call_permission_number = 2114322455;
        public static final int permissionsMessage = 2114322540;
        public static final int allowPermission = 2114322439;
        public static final int allowPermissionInPhoneSettings = 2114322440;
        public static final int tvDailPad = 2114322575;
        public static final int callWindowBackground = 2114322450;
        public static final int initialCameraPreviewContainer = 2114322505;
        public static final int initialCameraPreview = 2114322504;
        public static final int audio_to_video_video_window = 2114322441;
        public static final int call_window_hold_video = 2114322458;
        public static final int mute_button_container_video = 2114322532;
        public static final int micOnOff = 2114322527;
        public static final int tvMicOnOff = 2114322576;
        public static final int tvMuteVideo = 2114322577;
        public static final int speaker_button_root = 2114322552;
        public static final int llCloseKeyPad = 2114322511;
        public static final int nvDigits = 2114322537;
        public static final int keyPad = 2114322508;
        public static final int tvTransferCall = 2114322583;
        public static final int tvSpeaker = 2114322580;
        public static final int call_switch_button_container = 2114322456;
        public static final int video_switch_button_container_video = 2114322598;
        public static final int ll_add_conference_memberVideo = 2114322513;
        public static final int tvAddCallVideo = 2114322570;
        public static final int background = 2114322442;
        public static final int chat_icon = 2114322465;
        public static final int status = 2114322553;
        public static final int switch_button = 2114322560;
        public static final int tvSwapCamera = 2114322582;
        public static final int camera_switch_button = 2114322463;
        public static final int video_switch_button_container = 2114322597;
        public static final int tvCallSwitch = 2114322573;
        public static final int tvSpeakerVideo = 2114322581;
        public static final int contact_image_3 = 2114322470;
        public static final int contact_image_4 = 2114322471;
        public static final int ll_dtmf = 2114322517;
        public static final int ll_add_conference_member = 2114322512;
        public static final int tvAddCall = 2114322569;
        public static final int ll_call_transfer = 2114322516;
        public static final int call_info_container = 2114322452;
        public static final int call_info = 2114322451;
        public static final int connectionStatus = 2114322467;
        public static final int videoConnecting = 2114322586;
        public static final int videoOffAtOtherEndLayout = 2114322587;
        public static final int ic_call_window_hold_button_video = 2114322500;
        public static final int call_window_video_end_call = 2114322459;
        public static final int ll_video_record = 2114322522;
        public static final int record_button_video = 2114322544;
        public static final int tvRecordVideo = 2114322579;
        public static final int timertview = 2114322565;
        public static final int pip_video_view = 2114322541;
        public static final int cameraPreview = 2114322462;
        public static final int fullscreen_video_view = 2114322496;
        public static final int videoOffText = 2114322588;
        public static final int closeVideoOffAtOtherEndMessage = 2114322466;
        public static final int slide_message = 2114322550;
        public static final int ic_call_window_hold_button = 2114322499;
        public static final int keypad_button = 2114322509;
        public static final int add_group_members = 2114322436;
        public static final int contact_info_list_holder = 2114322473;
        public static final int add_group_members_back = 2114322437;
        public static final int image = 2114322503;
        public static final int timetview = 2114322566;
        public static final int nametview = 2114322535;
        public static final int numtview = 2114322536;
        public static final int group_image = 2114322497;
        public static final int statustview = 2114322558;
        public static final int link_quality = 2114322510;
        public static final int call_info_text = 2114322453;
        public static final int quality_bar = 2114322542;
        public static final int major_buttons = 2114322526;
        public static final int ivCalleePictureInDTMF = 2114322506;
        public static final int tvCountryName = 2114322574;
        public static final int surfaceAv = 2114322559;
        public static final int button_call_switch = 2114322448;
        public static final int all_button_holder = 2114322438;
        public static final int callConnectButtonsContainer = 2114322449;
        public static final int call_window_hold = 2114322457;
        public static final int cancelCall = 2114322464;
        public static final int cp_eight = 2114322474;
        public static final int cp_five = 2114322475;
        public static final int cp_four = 2114322476;
        public static final int cp_hash = 2114322477;
        public static final int cp_nine = 2114322478;
        public static final int cp_one = 2114322479;
        public static final int cp_seven = 2114322480;
        public static final int cp_six = 2114322481;
        public static final int cp_star = 2114322482;
        public static final int cp_three = 2114322483;
        public static final int cp_two = 2114322484;
        public static final int cp_zero = 2114322485;
        public static final int end_call_button = 2114322490;
        public static final int enterPip = 2114322494;
        public static final int hiddenButtonLayout = 2114322498;
        public static final int ic_call_window_hold_status = 2114322501;
        public static final int ic_call_window_hold_status_video = 2114322502;
        public static final int ivDilaerPad = 2114322507;
        public static final int ll_audio_record = 2114322514;
        public static final int ll_call_merge = 2114322515;
        public static final int ll_handleDTMF = 2114322518;
        public static final int ll_handleSpeaker = 2114322519;
        public static final int ll_handleSpeakerVideo = 2114322520;
        public static final int ll_status = 2114322521;
        public static final int main = 2114322524;
        public static final int main_view = 2114322525;
        public static final int mute_button_container = 2114322531;
        public static final int mute_button_root = 2114322533;
        public static final int mute_text = 2114322534;
        public static final int permission_view = 2114322539;
        public static final int record_button = 2114322543;
        public static final int rejectWithCall = 2114322545;
        public static final int status_bluetooth = 2114322554;
        public static final int status_earpiece = 2114322555;
        public static final int status_headphone = 2114322556;
        public static final int status_speaker = 2114322557;
        public static final int switch_to_audio_from_video = 2114322561;
        public static final int tableLayout = 2114322562;
        public static final int textLetter = 2114322563;
        public static final int textNumber = 2114322564;
        public static final int top_buttons = 2114322568;
        public static final int tvCallMerge = 2114322571;
        public static final int tvCallStatus = 2114322572;
        public static final int tvRecord = 2114322578;
        public static final int tv_network_quality = 2114322584;
        public static final int videoPlayer = 2114322589;
        public static final int videoPlayerContainer = 2114322590;
        public static final int video_call_control_buttons = 2114322592;
        public static final int video_call_mute_button = 2114322593;
        public static final int video_camera_switch_container = 2114322595;
        public static final int video_switch_button = 2114322596;
        public static final int video_switch_button_video = 2114322599;
    }

    public static final class style {

        public static final int callWindowButtonImageStyle = 2114453506;
        public static final int callWindowButtonTextStyle = 2114453508;
        public static final int callWindowButtonTextStyleAgni = 2114453509;
        public static final int audioCallWindowButtonImageStyleAgni = 2114453504;
        public static final int callWindowButtonImageStyleSalute = 2114453507;
        public static final int callWindowButtonHolderStyle = 2114453505;
        public static final int videoCallWindowButtonImageStyleAgni = 2114453510;

        private style() {
        }

    }

    public static final class drawable {

        private drawable() {
        }

        public static final int receive_call_button_circle_guide = 2114256949;
        public static final int ic_call_window_recording = 2114256919;
        public static final int person_call = 2114256947;
        public static final int ic_hold_on_call = 2114256927;

        public static final int ic_reject_call = 2114256935;

        public static final int ic_bluetooth = 2114256906;

        public static final int ic_dialpad_call_window = 2114256921;

        public static final int ic_handset_earpices_ar_call = 2114256923;
        public static final int ic_bluetooth_ar_call = 2114256907;
        public static final int ic_speaker_2 = 2114256937;
        public static final int ic_off = 2114256931;
        public static final int ic_on = 2114256932;
        public static final int ic_handset_earpices = 2114256922;
        public static final int ic_headphones = 2114256924;
        public static final int ic_speaker = 2114256936;

        public static final int ic_video_call_ = 2114256941;
        public static final int ic_video_call_on = 2114256943;
        public static final int ic_video_call_off = 2114256942;
        public static final int ic_video_call_receiver = 2114256944;

        public static final int ic_call_window_record = 2114256918;
        public static final int ic_call_window_recording_active = 2114256920;
        public static final int audio_calling_bg = 2114256900;
        public static final int ic_record_indicator_call = 2114256934;
        public static final int ic_call_log_fab_new = 2114256915;
        public static final int ic_call_accept = 2114256908;
        public static final int ic_call_end = 2114256909;

        public static final int ic_call_up = 2114256917;
        public static final int ic_hold_off_call = 2114256926;
        public static final int ic_call_forwarding = 2114256910;
        public static final int ic_call_forwarding_call = 2114256911;
        public static final int ic_call_merge = 2114256916;
        public static final int ic_liner = 2114256928;

        public static final int ic_switch = 2114256940;
        public static final int ic_mute_off = 2114256930;
        public static final int ic_mute = 2114256929;

        public static final int ic_speaker_ar = 2114256938;
        public static final int ic_speaker_off = 2114256939;

        public static final int ic_headphones_ar = 2114256925;

        public static final int call_frame_gui_button_bg = 2114256902;
        public static final int call_gradient_top_dark = 2114256904;
        public static final int call_gradient_bottom_dark = 2114256903;
        public static final int ic_add_call = 2114256905;
        public static final int call_background_paid_call = 2114256901;
        public static final int video_call_icon_bg = 2114256950;
        public static final int ic_pip_end_call = 2114256933;
        public static final int ic_call_log_ = 2114256912;
        public static final int ic_call_log_active_ = 2114256913;
        public static final int ic_call_log_fab = 2114256914;

        public static final int radio_button_inset = 2114256948;
        public static final int video_conf_call = 2114256959;

        public static final int video_conf_video = 2114256968;
        public static final int video_conf_mute = 2114256961;
        public static final int video_conf_speaker = 2114256964;
        public static final int video_conf_reject_icon = 2114256963;
        public static final int video_conf_audio = 2114256953;
        public static final int video_conf_unmute = 2114256967;
        public static final int video_conf_speaker_off = 2114256965;
        public static final int video_conf_video_off = 2114256970;

        public static final int video_conf_viode_object_back = 2114256972;
        public static final int video_conf_video_object_back = 2114256969;

        public static final int video_conf_add_person = 2114256952;
        public static final int video_conf_button_back_normal = 2114256957;
        public static final int video_conf_button_back_disabled = 2114256956;
        public static final int video_conf_button_back_selected = 2114256958;
        public static final int video_conf_button_back = 2114256955;

        public static final int video_conf_speaker_on_off_sector = 2114256966;
        public static final int video_conf_mute_on_off_sector = 2114256962;
        public static final int video_conf_video_on_off_sector = 2114256971;
        public static final int ic_video_conf_speaker = 2114256945;
        public static final int ic_video_conf_speaker_off = 2114256946;
        public static final int video_call_icon_bg_light = 2114256951;
        public static final int video_conf_audio_call_call = 2114256954;
        public static final int video_conf_camera_rotate = 2114256960;
    }

    public static final class anim {

        public static final int buttons_slide_up = 2113994753;
        public static final int shake = 2113994756;
        public static final int buttons_slide_down = 2113994752;
        public static final int duration_slide_up = 2113994755;
        public static final int duration_slide_down = 2113994754;

        private anim() {
        }

    }

    public static final class array {

        public static final int callRejectReply = 2114060288;

        private array() {
        }

    }

    public static final class dimen {

        public static final int profileImageSize = 2114191360;

        private dimen() {
        }

    }

    public static final class color {

        public static final int paid_call_button_tint = 2114125829;
        public static final int black = 2114125825;
        public static final int green = 2114125827;
        public static final int red = 2114125830;
        public static final int dialogYellow = 2114125826;
        public static final int actionbar_opacity = 2114125824;
        public static final int highlyTransparentBlack = 2114125828;

        private color() {
        }
    }

    public static final class layout {

        public static final int activity_p2p_call = 2114387971;
        public static final int call_progress_layout = 2114387974;
        public static final int group_call_layout = 2114387978;
        public static final int accept_decline_button_layout = 2114387968;
        public static final int accept_decline_button_layout_vertex = 2114387969;
        public static final int activity_av_conference = 2114387970;
        public static final int audio_source_selection_layout = 2114387972;
        public static final int call_info_layout = 2114387973;
        public static final int dialog_call_permission = 2114387975;
        public static final int dtmf_layout = 2114387976;
        public static final int dtmf_single_key_layout = 2114387977;

        private layout() {
        }
    }
}
