package com.torvolio.restomenu;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int inapp_dialog_enter = 2130771997;
        public static int inapp_dialog_exit = 2130771998;

        private anim() {
        }
    }

    public static final class color {
        public static int appColor = 2131099677;
        public static int black = 2131099682;
        public static int black2 = 2131099683;
        public static int black3 = 2131099684;
        public static int black4 = 2131099685;
        public static int black5 = 2131099686;
        public static int black6 = 2131099687;
        public static int black7 = 2131099688;
        public static int black8 = 2131099689;
        public static int blackOpacity5 = 2131099690;
        public static int blue = 2131099691;
        public static int chocolate = 2131099706;
        public static int cream2 = 2131099718;
        public static int gray = 2131099773;
        public static int gray1 = 2131099774;
        public static int gray10 = 2131099775;
        public static int gray11 = 2131099776;
        public static int gray12 = 2131099777;
        public static int gray2 = 2131099778;
        public static int gray3 = 2131099779;
        public static int gray4 = 2131099780;
        public static int gray5 = 2131099781;
        public static int gray6 = 2131099782;
        public static int gray7 = 2131099783;
        public static int gray8 = 2131099784;
        public static int gray9 = 2131099785;
        public static int grayLight = 2131099786;
        public static int grayLight7 = 2131099787;
        public static int grayLight8_92opacity = 2131099788;
        public static int green = 2131099789;
        public static int green3 = 2131099790;
        public static int greenLight = 2131099791;
        public static int greenLight2 = 2131099792;
        public static int greenLight3 = 2131099793;
        public static int green_with_30_percent_opacity = 2131099794;
        public static int orange = 2131100454;
        public static int purpul = 2131100480;
        public static int purpul2 = 2131100481;
        public static int purpul3 = 2131100482;
        public static int red = 2131100826;
        public static int white = 2131100841;
        public static int white2 = 2131100842;
        public static int white3 = 2131100843;
        public static int yellow2 = 2131100844;

        private color() {
        }
    }

    public static final class drawable {
        public static int active_dot = 2131230840;
        public static int apple_img = 2131230841;
        public static int arrow_right = 2131230842;
        public static int boader_radios = 2131230845;
        public static int boader_radios2 = 2131230846;
        public static int boader_radios3 = 2131230847;
        public static int boader_radios_back1 = 2131230848;
        public static int boader_radios_back3 = 2131230849;
        public static int boader_radios_back4 = 2131230850;
        public static int boader_radios_back5 = 2131230851;
        public static int boader_radios_back6 = 2131230852;
        public static int boader_radios_back7 = 2131230853;
        public static int boader_radios_back8 = 2131230854;
        public static int broken_image = 2131230855;
        public static int business_img = 2131230864;
        public static int business_img2 = 2131230865;
        public static int button = 2131230866;
        public static int button_shap = 2131230867;
        public static int button_shap2 = 2131230868;
        public static int button_shap3 = 2131230869;
        public static int button_shapeaut = 2131230870;
        public static int calenter_img = 2131230871;
        public static int camera = 2131230872;
        public static int camera_img = 2131230873;
        public static int circul_shap = 2131230874;
        public static int corner_shap = 2131230894;
        public static int corner_shap2 = 2131230895;
        public static int delete_icons = 2131230896;
        public static int dialog_shap = 2131230902;
        public static int disable_img = 2131230903;
        public static int edit_img = 2131230904;
        public static int gallery = 2131230984;
        public static int google_img = 2131230985;
        public static int home_icon = 2131230988;
        public static int ic_launcher_background = 2131230999;
        public static int ic_launcher_foreground = 2131231000;
        public static int item1 = 2131231010;
        public static int item2 = 2131231011;
        public static int item3 = 2131231012;
        public static int item4 = 2131231013;
        public static int item5 = 2131231014;
        public static int item_background1 = 2131231015;
        public static int item_shape = 2131231016;
        public static int loader_gif = 2131231017;
        public static int login_img = 2131231018;
        public static int logo = 2131231019;
        public static int no_internet = 2131231079;
        public static int nonactive_dot = 2131231080;
        public static int order_icon = 2131231094;
        public static int pizza1 = 2131231095;
        public static int pizza2 = 2131231096;
        public static int pous_play_icon = 2131231100;
        public static int powered_by_google = 2131231101;
        public static int pro_img1 = 2131231102;
        public static int pro_img3 = 2131231103;
        public static int pro_img4 = 2131231104;
        public static int pro_img5 = 2131231105;
        public static int profile_img3 = 2131231106;
        public static int search_icon = 2131231112;
        public static int shaps = 2131231113;
        public static int shaps2 = 2131231114;
        public static int strock_boader = 2131231115;
        public static int surface_img = 2131231116;
        public static int tab_shap = 2131231117;
        public static int table_img = 2131231118;
        public static int tabs_selector = 2131231119;
        public static int text_box_shape = 2131231121;
        public static int text_box_shape2 = 2131231122;
        public static int tv_green = 2131231125;
        public static int tv_orenge = 2131231126;
        public static int tv_yellow = 2131231127;
        public static int user_image_icon = 2131231128;
        public static int view_shape2 = 2131231129;

        private drawable() {
        }
    }

    public static final class font {
        public static int arial = 2131296256;
        public static int arial_bold = 2131296257;
        public static int arial_medium = 2131296258;
        public static int arial_regular = 2131296259;
        public static int inter_bold = 2131296260;
        public static int inter_extra_light = 2131296261;
        public static int inter_light = 2131296262;
        public static int inter_medium = 2131296263;
        public static int inter_regular = 2131296264;
        public static int kumbh_sans_bold = 2131296265;
        public static int kumbh_sans_medium = 2131296266;
        public static int kumbh_sans_regular = 2131296267;
        public static int kumbh_sans_semi_bold = 2131296268;
        public static int montserrat_medium = 2131296269;
        public static int mulish_bold = 2131296270;
        public static int mulish_semi_bold = 2131296271;

        private font() {
        }
    }

    public static final class id {
        public static int ViewPager = 2131361806;
        public static int W_setUrl = 2131361807;
        public static int blackFade = 2131361890;
        public static int btnRetry = 2131361897;
        public static int btn_cancel = 2131361898;
        public static int btn_logout = 2131361899;
        public static int centerImage = 2131361908;
        public static int checkbox = 2131361915;
        public static int checkboxLayout = 2131361916;
        public static int cl_editProfileLayout = 2131361920;
        public static int cl_table = 2131361921;
        public static int container2 = 2131361932;
        public static int dataLayout = 2131361946;
        public static int dateTextView = 2131361947;
        public static int delete_icon = 2131361953;
        public static int delete_text = 2131361954;
        public static int dsds = 2131361980;
        public static int et_Password = 2131361997;
        public static int et_bName = 2131361998;
        public static int et_brandName = 2131361999;
        public static int et_businessAddress = 2131362000;
        public static int et_businessMail = 2131362001;
        public static int et_code = 2131362002;
        public static int et_editBtn = 2131362003;
        public static int et_email = 2131362004;
        public static int et_fName = 2131362005;
        public static int et_lName = 2131362006;
        public static int et_mail = 2131362007;
        public static int et_password = 2131362008;
        public static int et_rePassword = 2131362009;
        public static int et_searchBox = 2131362010;
        public static int et_searchBox2 = 2131362011;
        public static int fgf = 2131362065;
        public static int idIVImage = 2131362106;
        public static int idVVVideo = 2131362107;
        public static int idView = 2131362108;
        public static int image = 2131362112;
        public static int itemView = 2131362121;
        public static int item_available = 2131362122;
        public static int item_crust = 2131362123;
        public static int item_extras = 2131362124;
        public static int item_image = 2131362125;
        public static int item_name = 2131362126;
        public static int item_note = 2131362127;
        public static int item_price = 2131362128;
        public static int itemsContainer = 2131362130;
        public static int ivIcon = 2131362131;
        public static int ivLoader = 2131362132;
        public static int iv_cameraIcon = 2131362133;
        public static int iv_edit = 2131362134;
        public static int iv_logo = 2131362135;
        public static int iv_screen = 2131362136;
        public static int iv_searchIcon = 2131362137;
        public static int iv_searchIcon2 = 2131362138;
        public static int iv_table = 2131362139;
        public static int iv_userImage = 2131362140;
        public static int llBottomlayout = 2131362155;
        public static int ll_Layout = 2131362156;
        public static int ll_cameraLayout = 2131362157;
        public static int ll_cancelCheckOutLayout = 2131362158;
        public static int ll_crustLayout = 2131362159;
        public static int ll_dineTakeLayout = 2131362160;
        public static int ll_extrasLayout = 2131362161;
        public static int ll_fNameLayout = 2131362162;
        public static int ll_galleryLayout = 2131362163;
        public static int ll_googleBtn = 2131362164;
        public static int ll_lNameLayout = 2131362165;
        public static int ll_mailLayout = 2131362166;
        public static int ll_nameLayout = 2131362167;
        public static int ll_notesLayout = 2131362168;
        public static int ll_nsNumberLayout = 2131362169;
        public static int ll_passwordLayout = 2131362170;
        public static int ll_profileLayout = 2131362171;
        public static int ll_shapFirst = 2131362172;
        public static int ll_streetNo = 2131362173;
        public static int ll_tvCode = 2131362174;
        public static int ll_zipCodeLayout = 2131362175;
        public static int ll_zipCodeLayoutv = 2131362176;
        public static int loginText = 2131362177;
        public static int main = 2131362180;
        public static int mb_addBtn = 2131362206;
        public static int mb_adminPanelBtn = 2131362207;
        public static int mb_editApplyBtn = 2131362208;
        public static int mb_loginBtn = 2131362209;
        public static int mb_signUpBtn = 2131362210;
        public static int mb_tvCodeBtn = 2131362211;
        public static int namLayout = 2131362248;
        public static int notification_image = 2131362265;
        public static int notification_message = 2131362268;
        public static int notification_title = 2131362269;
        public static int playerView = 2131362321;
        public static int profile_image = 2131362326;
        public static int progressBar = 2131362327;
        public static int qrcode = 2131362330;
        public static int rv_navigationBtn = 2131362345;
        public static int rv_orderData = 2131362346;
        public static int rv_tableList = 2131362347;
        public static int rv_templateData = 2131362348;
        public static int searchLayout = 2131362360;
        public static int search_bardf = 2131362363;
        public static int sliderDots = 2131362385;
        public static int spinnerLanguages = 2131362395;
        public static int statusLayout = 2131362412;
        public static int tableNoTextView = 2131362421;
        public static int timeSlotTextView = 2131362454;
        public static int tvButtonName = 2131362473;
        public static int tvNo = 2131362474;
        public static int tvTemplateNo = 2131362475;
        public static int tv_Label = 2131362476;
        public static int tv_addBusinessBtn = 2131362477;
        public static int tv_addScreenBtn = 2131362478;
        public static int tv_addTemplateBtn = 2131362479;
        public static int tv_avalible = 2131362480;
        public static int tv_bNameLabel = 2131362481;
        public static int tv_backBtn = 2131362482;
        public static int tv_businessName = 2131362483;
        public static int tv_chooseTable = 2131362484;
        public static int tv_codeLabel = 2131362485;
        public static int tv_createNewAccount = 2131362486;
        public static int tv_dialogHeading = 2131362487;
        public static int tv_disable = 2131362488;
        public static int tv_disabledBusiness = 2131362489;
        public static int tv_emailLabel = 2131362490;
        public static int tv_enabledBusiness = 2131362491;
        public static int tv_fLabel = 2131362492;
        public static int tv_fNameLabel = 2131362493;
        public static int tv_featurTitle = 2131362494;
        public static int tv_generateCode = 2131362495;
        public static int tv_googleText = 2131362496;
        public static int tv_id = 2131362497;
        public static int tv_lLabel = 2131362498;
        public static int tv_lNameLabel = 2131362499;
        public static int tv_mailLabel = 2131362500;
        public static int tv_maintanace = 2131362501;
        public static int tv_manageTvBtn = 2131362502;
        public static int tv_nsNumberLabel = 2131362503;
        public static int tv_offline = 2131362504;
        public static int tv_online = 2131362505;
        public static int tv_orLine = 2131362506;
        public static int tv_passwordLabel = 2131362507;
        public static int tv_rePasswordLabel = 2131362508;
        public static int tv_screenId = 2131362509;
        public static int tv_selectLanguageLabel = 2131362510;
        public static int tv_skipBtn = 2131362511;
        public static int tv_status = 2131362512;
        public static int tv_streetName = 2131362513;
        public static int tv_touchToOrder = 2131362514;
        public static int tv_tvCode = 2131362515;
        public static int tv_updateLabel = 2131362516;
        public static int tv_userDesignation = 2131362517;
        public static int tv_userName = 2131362518;
        public static int userTextView = 2131362524;
        public static int webView = 2131362535;
        public static int webViewLayout = 2131362536;
        public static int wevView = 2131362538;
        public static int youtubeWebView = 2131362549;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_add_screen = 2131558428;
        public static int activity_admin_login = 2131558429;
        public static int activity_blank_screen = 2131558430;
        public static int activity_business = 2131558431;
        public static int activity_dashboard = 2131558432;
        public static int activity_home = 2131558433;
        public static int activity_loader = 2131558434;
        public static int activity_login = 2131558435;
        public static int activity_main = 2131558436;
        public static int activity_profile = 2131558437;
        public static int activity_sign_up = 2131558438;
        public static int activity_splash_screen = 2131558439;
        public static int activity_tvscreen = 2131558440;
        public static int activity_we_view = 2131558441;
        public static int bill_item = 2131558442;
        public static int bottom_sheet_image_layout = 2131558443;
        public static int business_item = 2131558444;
        public static int check_internet_dialog = 2131558445;
        public static int custom_notification_dialog = 2131558447;
        public static int custom_progress_bar = 2131558448;
        public static int custom_search_bar = 2131558449;
        public static int dialog_loading = 2131558465;
        public static int food_item = 2131558476;
        public static int fragment_home = 2131558477;
        public static int fragment_login_password = 2131558478;
        public static int fragment_orders = 2131558479;
        public static int fragment_personal_info = 2131558480;
        public static int image_slider_item = 2131558481;
        public static int item_navigation = 2131558484;
        public static int item_profile_navigation = 2131558485;
        public static int item_screen_navigation = 2131558486;
        public static int item_template = 2131558487;
        public static int item_tv_timer = 2131558488;
        public static int item_tv_timer_entry = 2131558489;
        public static int layout_logout_dialog = 2131558490;
        public static int menu_item = 2131558510;
        public static int send_to_pay = 2131558569;
        public static int slider_layout = 2131558570;
        public static int spinner_item2 = 2131558571;
        public static int swipe_to_delete = 2131558573;
        public static int table_item = 2131558574;
        public static int text_layout = 2131558575;
        public static int update_layout = 2131558576;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class string {
        public static int YOUR_CLIENT_ID = 2131886080;
        public static int app_name = 2131886109;
        public static int cancel = 2131886124;
        public static int createAcLink = 2131886147;
        public static int gcm_defaultSenderId = 2131886207;
        public static int google_api_key = 2131886208;
        public static int google_app_id = 2131886209;
        public static int google_crash_reporting_api_key = 2131886210;
        public static int google_storage_bucket = 2131886211;
        public static int log_out = 2131886215;
        public static int project_id = 2131886329;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_RestoScreen2 = 2131951736;
        public static int CustomClickableTextStyle = 2131951907;
        public static int CustomDialogStyle = 2131951908;
        public static int CustomDialogStyle2 = 2131951909;
        public static int CustomTextStyle = 2131951910;
        public static int InAppActivityAnim = 2131951943;
        public static int InAppDialogTheme = 2131951944;
        public static int InAppTransparentActivity = 2131951945;
        public static int Theme_Dialog = 2131952413;
        public static int Theme_Loader_Dialog = 2131952219;
        public static int Theme_RestoMenu_Blank = 2131952297;
        public static int Theme_RestoScreen2 = 2131952298;
        public static int cancelButton = 2131952798;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int device_admin_receiver = 2132082690;
        public static int file_paths = 2132082691;

        private xml() {
        }
    }
}
