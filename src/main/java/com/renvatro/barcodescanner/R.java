package com.renvatro.barcodescanner;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int slide_down = 2130772012;

    public static int slide_up = 2130772013;
  }

  public static final class array {
    private array() {}

    public static int alphabetic_input_filters = 2130903040;
  }

  public static final class color {
    private color() {}

    public static int black = 2131099681;

    public static int box_stroke_color = 2131099682;

    public static int colorAccent = 2131099697;

    public static int colorCreate = 2131099698;

    public static int colorPrimary = 2131099699;

    public static int colorPrimaryDark = 2131099700;

    public static int colorTextDetails = 2131099701;

    public static int colorTextSecondary = 2131099702;

    public static int colorViewFinder = 2131099703;

    public static int lang_bg = 2131099763;

    public static int lang_stroke = 2131099764;

    public static int mtrl_textinput_default_box_stroke_color = 2131100414;

    public static int selected_icon_color = 2131100435;

    public static int textColor = 2131100442;

    public static int toolbar_icon_color_dark = 2131100443;

    public static int toolbar_icon_color_light = 2131100444;

    public static int unselected_icon_color = 2131100447;

    public static int white = 2131100448;
  }

  public static final class drawable {
    private drawable() {}

    public static int app_icon = 2131230840;

    public static int baseline_add_24 = 2131230843;

    public static int baseline_camera_alt_24 = 2131230844;

    public static int baseline_image_24 = 2131230845;

    public static int baseline_navigate_next_24 = 2131230846;

    public static int baseline_remove_24 = 2131230847;

    public static int baseline_star_border_24 = 2131230848;

    public static int bg_btn_with_border = 2131230849;

    public static int bg_button = 2131230850;

    public static int bg_button_create = 2131230851;

    public static int bg_button_radius = 2131230852;

    public static int bg_button_radius_low = 2131230853;

    public static int bg_language = 2131230854;

    public static int bg_negative_btn = 2131230855;

    public static int bg_search_engin = 2131230856;

    public static int bottom_nav_item_color = 2131230857;

    public static int ic_add_contact = 2131230892;

    public static int ic_add_event = 2131230893;

    public static int ic_back = 2131230895;

    public static int ic_beep_setting = 2131230896;

    public static int ic_bing = 2131230897;

    public static int ic_call = 2131230898;

    public static int ic_checked = 2131230905;

    public static int ic_clipboard = 2131230907;

    public static int ic_connect = 2131230909;

    public static int ic_copy = 2131230910;

    public static int ic_copy_setting = 2131230911;

    public static int ic_create_calendar = 2131230912;

    public static int ic_create_card = 2131230913;

    public static int ic_create_contacts = 2131230914;

    public static int ic_create_facebook = 2131230915;

    public static int ic_create_geo = 2131230916;

    public static int ic_create_instagram = 2131230917;

    public static int ic_create_mail = 2131230918;

    public static int ic_create_paypal = 2131230919;

    public static int ic_create_phone = 2131230920;

    public static int ic_create_sms = 2131230921;

    public static int ic_create_spotify = 2131230922;

    public static int ic_create_text = 2131230923;

    public static int ic_create_twitter = 2131230924;

    public static int ic_create_url = 2131230925;

    public static int ic_create_whatsapp = 2131230926;

    public static int ic_create_wifi = 2131230927;

    public static int ic_create_youtube = 2131230928;

    public static int ic_dark_setting = 2131230929;

    public static int ic_date_history = 2131230930;

    public static int ic_delete = 2131230931;

    public static int ic_delete_light = 2131230932;

    public static int ic_deutsch = 2131230933;

    public static int ic_duck = 2131230934;

    public static int ic_ecosie = 2131230935;

    public static int ic_english = 2131230936;

    public static int ic_espanola = 2131230937;

    public static int ic_favorite = 2131230938;

    public static int ic_favorite_light = 2131230939;

    public static int ic_flash_scan = 2131230940;

    public static int ic_flash_scan_light = 2131230941;

    public static int ic_french = 2131230942;

    public static int ic_gallery_scan = 2131230943;

    public static int ic_gallery_scan_light = 2131230944;

    public static int ic_google = 2131230945;

    public static int ic_hindi = 2131230946;

    public static int ic_indonesia = 2131230947;

    public static int ic_italian = 2131230948;

    public static int ic_lang_setting = 2131230950;

    public static int ic_launcher_background = 2131230951;

    public static int ic_launcher_foreground = 2131230952;

    public static int ic_nav_feedback = 2131230960;

    public static int ic_nav_policy = 2131230961;

    public static int ic_nav_star = 2131230962;

    public static int ic_navigate = 2131230963;

    public static int ic_open_web = 2131230964;

    public static int ic_password = 2131230965;

    public static int ic_play_store = 2131230966;

    public static int ic_portuguese = 2131230967;

    public static int ic_product = 2131230968;

    public static int ic_russian = 2131230969;

    public static int ic_save = 2131230970;

    public static int ic_search = 2131230971;

    public static int ic_search_setting = 2131230973;

    public static int ic_share = 2131230974;

    public static int ic_tab_create = 2131230975;

    public static int ic_tab_history = 2131230976;

    public static int ic_tab_scan = 2131230977;

    public static int ic_tab_setting = 2131230978;

    public static int ic_thai = 2131230979;

    public static int ic_time_histor = 2131230980;

    public static int ic_turkish = 2131230981;

    public static int ic_vietnamese = 2131230982;

    public static int ic_yahoo = 2131230983;

    public static int ic_yandex = 2131230984;

    public static int menu_drower = 2131231007;
  }

  public static final class font {
    private font() {}

    public static int proximanova_regular = 2131296256;
  }

  public static final class id {
    private id() {}

    public static int action_delete = 2131361849;

    public static int action_favourite = 2131361851;

    public static int action_scan_flash = 2131361858;

    public static int action_scan_gallery = 2131361859;

    public static int animationView = 2131361872;

    public static int btnAccess = 2131361888;

    public static int btnAddContact = 2131361889;

    public static int btnAddContact2 = 2131361890;

    public static int btnAddEvent = 2131361891;

    public static int btnCall = 2131361892;

    public static int btnCall2 = 2131361893;

    public static int btnCancel = 2131361894;

    public static int btnConnect = 2131361895;

    public static int btnCopy = 2131361896;

    public static int btnCreate = 2131361897;

    public static int btnMap = 2131361898;

    public static int btnMap2 = 2131361899;

    public static int btnNavigate = 2131361900;

    public static int btnNext = 2131361901;

    public static int btnNotNow = 2131361902;

    public static int btnOpen = 2131361903;

    public static int btnOpenApp = 2131361904;

    public static int btnPassword = 2131361905;

    public static int btnSave = 2131361906;

    public static int btnSendMail = 2131361907;

    public static int btnSendMail2 = 2131361908;

    public static int btnSendSms = 2131361909;

    public static int btnSendSms2 = 2131361910;

    public static int btnShare = 2131361911;

    public static int btnSubmit = 2131361912;

    public static int btnWebSearch = 2131361913;

    public static int btnWebSearch2 = 2131361914;

    public static int cameraPreview = 2131361916;

    public static int cbDelete = 2131361918;

    public static int cbDeleteAll = 2131361919;

    public static int chooseLbl = 2131361929;

    public static int dataLayout = 2131361952;

    public static int desc = 2131361959;

    public static int drawer_layout = 2131361979;

    public static int emptyLabel = 2131361989;

    public static int etAddress = 2131361996;

    public static int etBirthday = 2131361997;

    public static int etEndTime = 2131361998;

    public static int etMail = 2131361999;

    public static int etNote = 2131362000;

    public static int etOrganization = 2131362001;

    public static int etStartTime = 2131362002;

    public static int etSubTitle = 2131362003;

    public static int etTitle = 2131362004;

    public static int grp1 = 2131362039;

    public static int grp2 = 2131362040;

    public static int icon = 2131362048;

    public static int ivAppIcon = 2131362061;

    public static int ivBack = 2131362062;

    public static int ivBoop = 2131362063;

    public static int ivChecked = 2131362064;

    public static int ivCheckedBing = 2131362065;

    public static int ivCheckedDuckDuckGo = 2131362066;

    public static int ivCheckedEcosia = 2131362067;

    public static int ivCheckedGoogle = 2131362068;

    public static int ivCheckedYahoo = 2131362069;

    public static int ivCheckedYandex = 2131362070;

    public static int ivCopy = 2131362071;

    public static int ivCreateCode = 2131362072;

    public static int ivDelete = 2131362073;

    public static int ivExpand = 2131362074;

    public static int ivFavorite = 2131362075;

    public static int ivLang = 2131362076;

    public static int ivProduct = 2131362077;

    public static int ivQrCode = 2131362078;

    public static int ivType = 2131362079;

    public static int ivZoomIn = 2131362080;

    public static int ivZoomOut = 2131362081;

    public static int ivcopy = 2131362082;

    public static int ivdark = 2131362083;

    public static int ivlang = 2131362084;

    public static int ivsearch = 2131362085;

    public static int layoutAddress = 2131362090;

    public static int layoutBing = 2131362091;

    public static int layoutBirthday = 2131362092;

    public static int layoutCalendar = 2131362093;

    public static int layoutCard = 2131362094;

    public static int layoutControls = 2131362095;

    public static int layoutControlsOther = 2131362096;

    public static int layoutCopy = 2131362097;

    public static int layoutDetails = 2131362098;

    public static int layoutDuckDuckGo = 2131362099;

    public static int layoutEcosia = 2131362100;

    public static int layoutEndTime = 2131362101;

    public static int layoutGoogle = 2131362102;

    public static int layoutIcon = 2131362103;

    public static int layoutIconBing = 2131362104;

    public static int layoutIconDuckDuckGo = 2131362105;

    public static int layoutIconEcosia = 2131362106;

    public static int layoutIconYahoo = 2131362107;

    public static int layoutIconYandex = 2131362108;

    public static int layoutLanguage = 2131362109;

    public static int layoutMail = 2131362110;

    public static int layoutNote = 2131362111;

    public static int layoutOrganization = 2131362112;

    public static int layoutProduct = 2131362113;

    public static int layoutSearchEngine = 2131362114;

    public static int layoutSpacing = 2131362115;

    public static int layoutSpacing2 = 2131362116;

    public static int layoutSpecificApps = 2131362117;

    public static int layoutStartTime = 2131362118;

    public static int layoutSubTitle = 2131362119;

    public static int layoutSuggestion = 2131362120;

    public static int layoutTitle = 2131362121;

    public static int layoutToolbar = 2131362122;

    public static int layoutType = 2131362123;

    public static int layoutWifiType = 2131362124;

    public static int layoutYahoo = 2131362125;

    public static int layoutYandex = 2131362126;

    public static int layout_code_128 = 2131362127;

    public static int layout_code_39 = 2131362128;

    public static int layout_code_93 = 2131362129;

    public static int layout_code_bar = 2131362130;

    public static int layout_container = 2131362131;

    public static int layout_ean_13 = 2131362132;

    public static int layout_ean_8 = 2131362133;

    public static int layout_itf = 2131362134;

    public static int layout_upc_a = 2131362135;

    public static int layout_upc_e = 2131362136;

    public static int lngLbl = 2131362146;

    public static int mainLabel = 2131362149;

    public static int menuShowDue = 2131362174;

    public static int nav_create = 2131362209;

    public static int nav_feedback = 2131362210;

    public static int nav_history = 2131362211;

    public static int nav_policy = 2131362212;

    public static int nav_rate = 2131362213;

    public static int nav_scan = 2131362214;

    public static int nav_settings = 2131362215;

    public static int navigation_view = 2131362223;

    public static int progressBar = 2131362265;

    public static int recCreate = 2131362270;

    public static int recCreateHistory = 2131362271;

    public static int recFavorite = 2131362272;

    public static int recLang = 2131362273;

    public static int recScanHistory = 2131362274;

    public static int switchAllDay = 2131362342;

    public static int switchAutoCopied = 2131362343;

    public static int switchBeep = 2131362344;

    public static int switchDarkMode = 2131362345;

    public static int tabCreate = 2131362346;

    public static int tabHistory = 2131362347;

    public static int tabLayout = 2131362348;

    public static int tabLayoutApp = 2131362349;

    public static int tabScan = 2131362351;

    public static int tabSettings = 2131362352;

    public static int title = 2131362383;

    public static int toolbar = 2131362387;

    public static int txtCopied = 2131362402;

    public static int txtCreateCode = 2131362403;

    public static int txtDate = 2131362404;

    public static int txtLabel = 2131362405;

    public static int txtLang = 2131362406;

    public static int txtLanguage = 2131362407;

    public static int txtProductCode = 2131362408;

    public static int txtProductDesc = 2131362409;

    public static int txtProductName = 2131362410;

    public static int txtProductPrice = 2131362411;

    public static int txtSearchEngine = 2131362412;

    public static int txtSuggestion1 = 2131362413;

    public static int txtSuggestion2 = 2131362414;

    public static int txtTime = 2131362415;

    public static int txtTitle = 2131362416;

    public static int txtType = 2131362417;

    public static int txtWifiType = 2131362418;

    public static int viewFinder = 2131362424;

    public static int viewPager = 2131362425;

    public static int webView = 2131362433;

    public static int zoomSeekBar = 2131362440;
  }

  public static final class layout {
    private layout() {}

    public static int activity_barcode_result = 2131558428;

    public static int activity_create_product_barcode = 2131558429;

    public static int activity_create_qr = 2131558430;

    public static int activity_create_result = 2131558431;

    public static int activity_favorite = 2131558432;

    public static int activity_language = 2131558433;

    public static int activity_main = 2131558434;

    public static int activity_permission = 2131558435;

    public static int activity_product_barcode = 2131558436;

    public static int activity_splash = 2131558437;

    public static int activity_web = 2131558438;

    public static int frag_create = 2131558456;

    public static int frag_create_history = 2131558457;

    public static int frag_history = 2131558458;

    public static int frag_scan = 2131558459;

    public static int frag_scan_history = 2131558460;

    public static int frag_settings = 2131558461;

    public static int item_create_code = 2131558464;

    public static int item_history = 2131558465;

    public static int item_langauge = 2131558466;

    public static int layout_deep_link_dialog = 2131558467;

    public static int layout_search_engine_dialog = 2131558468;

    public static int layout_tab_search_engine = 2131558469;

    public static int loader_dialog = 2131558470;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_nav_menu = 2131689472;

    public static int drawer_menu = 2131689473;

    public static int history_menu = 2131689474;

    public static int scanner_menu = 2131689475;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_round = 2131755009;
  }

  public static final class raw {
    private raw() {}

    public static int qr_animation2 = 2131886080;

    public static int scanner_animation = 2131886081;
  }

  public static final class string {
    private string() {}

    public static int add_contact = 2131951643;

    public static int add_event = 2131951644;

    public static int address = 2131951645;

    public static int all_day = 2131951646;

    public static int alphabetic_input_filter = 2131951647;

    public static int app_name = 2131951649;

    public static int app_not_installed = 2131951650;

    public static int artist_song_name = 2131951652;

    public static int auto_copied = 2131951653;

    public static int auto_copy_lbl = 2131951654;

    public static int barcode = 2131951655;

    public static int bday = 2131951656;

    public static int beep = 2131951657;

    public static int beep_lbl = 2131951658;

    public static int bing = 2131951659;

    public static int birthday = 2131951660;

    public static int body = 2131951661;

    public static int calendar = 2131951668;

    public static int calendar_details = 2131951669;

    public static int call = 2131951670;

    public static int camera_access_required = 2131951678;

    public static int cancel = 2131951679;

    public static int channel_id = 2131951680;

    public static int choose_language = 2131951684;

    public static int clipboard = 2131951686;

    public static int code_128 = 2131951687;

    public static int code_128_lbl = 2131951688;

    public static int code_39 = 2131951689;

    public static int code_39_lbl = 2131951690;

    public static int code_93 = 2131951691;

    public static int code_93_lbl = 2131951692;

    public static int code_bar = 2131951693;

    public static int code_bar_lbl = 2131951694;

    public static int com = 2131951695;

    public static int connect = 2131951714;

    public static int contacts = 2131951715;

    public static int contacts_details = 2131951716;

    public static int content = 2131951717;

    public static int copy = 2131951718;

    public static int copy_lbl = 2131951719;

    public static int copy_password = 2131951720;

    public static int create = 2131951721;

    public static int dark_mode = 2131951722;

    public static int delete_lbl = 2131951723;

    public static int denied_msg = 2131951724;

    public static int dialer_error = 2131951725;

    public static int dialog_message = 2131951726;

    public static int dialog_no = 2131951727;

    public static int dialog_title = 2131951728;

    public static int dialog_yes = 2131951729;

    public static int duckduckgo = 2131951730;

    public static int ean_13 = 2131951731;

    public static int ean_13_lbl = 2131951732;

    public static int ean_8 = 2131951733;

    public static int ean_8_lbl = 2131951734;

    public static int ecosia = 2131951735;

    public static int email = 2131951736;

    public static int empty_lbl = 2131951737;

    public static int end = 2131951738;

    public static int end_time = 2131951739;

    public static int enter_address = 2131951740;

    public static int enter_content = 2131951741;

    public static int enter_location = 2131951742;

    public static int enter_mail = 2131951743;

    public static int enter_name = 2131951744;

    public static int enter_organization = 2131951745;

    public static int enter_password = 2131951746;

    public static int enter_phone = 2131951747;

    public static int enter_something = 2131951748;

    public static int enter_ssid = 2131951749;

    public static int enter_subject = 2131951750;

    public static int enter_url = 2131951751;

    public static int facebook = 2131951757;

    public static int facebook_id = 2131951758;

    public static int facebook_url = 2131951759;

    public static int favorite = 2131951760;

    public static int feedback = 2131951761;

    public static int flash = 2131951762;

    public static int gallery = 2131951763;

    public static int geo = 2131951764;

    public static int geo_details = 2131951765;

    public static int google = 2131951766;

    public static int grant_access = 2131951767;

    public static int history = 2131951769;

    public static int image_fail = 2131951771;

    public static int image_success = 2131951772;

    public static int instagram = 2131951773;

    public static int instagram_url = 2131951774;

    public static int instagram_username = 2131951775;

    public static int itf = 2131951777;

    public static int itf_lbl = 2131951778;

    public static int language = 2131951779;

    public static int language_lbl = 2131951780;

    public static int latitude = 2131951781;

    public static int latitude_ = 2131951782;

    public static int location = 2131951783;

    public static int longitude = 2131951784;

    public static int longitude_ = 2131951785;

    public static int mail_ = 2131951802;

    public static int mail_details = 2131951803;

    public static int mail_details_short = 2131951804;

    public static int mail_error = 2131951805;

    public static int map = 2131951806;

    public static int my_card = 2131951891;

    public static int name = 2131951892;

    public static int navigate = 2131951893;

    public static int network_name = 2131951894;

    public static int next = 2131951895;

    public static int not_now = 2131951896;

    public static int note = 2131951897;

    public static int note_ = 2131951898;

    public static int open = 2131951899;

    public static int open_app = 2131951900;

    public static int org = 2131951901;

    public static int pass_copy_lbl = 2131951902;

    public static int password = 2131951903;

    public static int paypal = 2131951909;

    public static int paypal_link = 2131951910;

    public static int paypal_username = 2131951911;

    public static int permission1 = 2131951912;

    public static int phone = 2131951913;

    public static int play_store = 2131951914;

    public static int play_store_link_lbl = 2131951915;

    public static int privacy_policy = 2131951916;

    public static int product = 2131951917;

    public static int qrcode = 2131951918;

    public static int rate = 2131951919;

    public static int result = 2131951920;

    public static int save = 2131951921;

    public static int scan = 2131951922;

    public static int search_engine = 2131951923;

    public static int security_type = 2131951928;

    public static int security_type_ = 2131951929;

    public static int send_mail = 2131951930;

    public static int send_sms = 2131951931;

    public static int settings = 2131951932;

    public static int share = 2131951933;

    public static int share_fail = 2131951934;

    public static int sms = 2131951937;

    public static int sms_details = 2131951938;

    public static int sms_error = 2131951939;

    public static int splash_text = 2131951940;

    public static int spotify = 2131951941;

    public static int start = 2131951942;

    public static int start_time = 2131951943;

    public static int subject = 2131951945;

    public static int submit = 2131951946;

    public static int summary = 2131951947;

    public static int tel = 2131951948;

    public static int terms_condition = 2131951949;

    public static int text = 2131951950;

    public static int twitter = 2131951951;

    public static int twitter_url = 2131951952;

    public static int twitter_username = 2131951953;

    public static int upc_a = 2131951954;

    public static int upc_a_lbl = 2131951955;

    public static int upc_e = 2131951956;

    public static int upc_e_lbl = 2131951957;

    public static int url = 2131951958;

    public static int url_ = 2131951959;

    public static int username = 2131951960;

    public static int version = 2131951961;

    public static int video_id = 2131951962;

    public static int web_search = 2131951963;

    public static int whatsapp = 2131951964;

    public static int wifi = 2131951965;

    public static int wifi_details = 2131951966;

    public static int www = 2131951967;

    public static int yahoo = 2131951968;

    public static int yandex = 2131951969;

    public static int youtube = 2131951970;

    public static int youtube_channel_id = 2131951971;

    public static int youtube_video_id = 2131951972;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_QrScanner = 2132017272;

    public static int TextInputLayoutStyle = 2132017676;

    public static int Theme_QrScanner = 2132017782;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132148224;

    public static int data_extraction_rules = 2132148225;
  }
}
