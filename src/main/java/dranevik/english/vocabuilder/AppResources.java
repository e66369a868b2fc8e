/*
 * Declares integer identifiers as public static final int fields of the nested ViewIds class, so
 * other code can refer to each one by name instead of repeating its number. The constants come in
 * two kinds. Most are initialized where they are declared and are compile-time constants. The rest
 * are blank finals that get their value only in the static initializer at the end of ViewIds. Both
 * kinds are read the same way by name, but they behave differently at compile time, so moving a
 * field from one kind to the other changes how code that uses it compiles.
 */
package dranevik.english.vocabuilder;

/**
 * Resource id constants of the app.
 */
public final class AppResources {
    /**
     * A static nested class, so code reads these fields as AppResources.ViewIds.name with no
     * instance of either class. The declarations are not in numeric order: they run from action0
     * to wrap_content, then radio, then a second run from ALT to wrap. A new entry's position in
     * the list therefore says nothing about its value. The values are checked only by reading
     * them, so keep each one distinct from every other when adding or changing entries.
     */
    public static final class ViewIds {
        /**
         * A field with a constant initializer like this one is a compile-time constant, so javac
         * copies its value into every class that reads it. If this number changes, every class
         * that uses it must be recompiled, or it keeps the old value. action0 takes 2131230726,
         * the value right after SYM's 2131230725, so the two runs of declarations interleave
         * numerically.
         */
        public static final int action0 = 2131230726;
        public static final int action_bar = 2131230727;
        public static final int action_bar_activity_content = 2131230728;
        public static final int action_bar_container = 2131230729;
        public static final int action_bar_root = 2131230730;
        public static final int action_bar_spinner = 2131230731;
        public static final int action_bar_subtitle = 2131230732;
        public static final int action_bar_title = 2131230733;
        public static final int action_container = 2131230734;
        public static final int action_context_bar = 2131230735;
        public static final int action_data_policy = 2131230736;
        public static final int action_divider = 2131230737;
        public static final int action_image = 2131230738;
        public static final int action_menu_divider = 2131230739;
        public static final int action_menu_presenter = 2131230740;
        public static final int action_mode_bar = 2131230741;
        public static final int action_mode_bar_stub = 2131230742;
        public static final int action_mode_close_button = 2131230743;
        public static final int action_rate = 2131230744;
        public static final int action_remove_ads = 2131230745;
        public static final int action_search = 2131230746;
        public static final int action_share_app = 2131230747;
        public static final int action_show_result = 2131230748;
        public static final int action_text = 2131230749;
        public static final int actions = 2131230750;
        public static final int activity_chooser_view_content = 2131230751;
        /**
         * btnA has no initializer, so it is a blank final. It is not a compile-time constant and
         * gets its value, 2131230775, only when the static block runs. Because of that, it cannot
         * be used as a case label in a switch statement, which needs constant expressions. Any
         * code that switches on these ids must use if/else comparisons for the blank-final fields.
         */
        public static final int btnA;
        public static final int btnAnswerFour;
        public static final int btnAnswerOne;
        public static final int btnAnswerThree;
        public static final int btnAnswerTwo;
        public static final int btnB;
        public static final int btnC;
        /**
         * btnCancel is initialized here while its neighbours are assigned in the static block.
         * Together they fill one unbroken stretch. btnA through btnC take 2131230775 to
         * 2131230781, btnCancel takes 2131230782, and btnClose and btnD continue at 2131230783 and
         * 2131230784. Changing btnCancel's number without checking the others risks landing on a
         * value already in use.
         */
        public static final int btnCancel = 2131230782;
        public static final int btnClose;
        public static final int btnD;
        public static final int btnLearnWord;
        public static final int btnListenOne;
        public static final int btnListenTwo;
        public static final int btnOpenVoice;
        /**
         * btnRatingApp (2131230789) and btnShowDetailVocabulary (2131230790) sit between
         * btnOpenVoice, assigned 2131230788 in the static block, and btnSpeakFour, assigned
         * 2131230791. With them, the btn-prefixed ids cover 2131230775 through 2131230798 with no
         * gap.
         */
        public static final int btnRatingApp = 2131230789;
        public static final int btnShowDetailVocabulary = 2131230790;
        public static final int btnSpeakFour;
        public static final int btnSpeakOne;
        public static final int btnSpeakThree;
        public static final int btnSpeakTwo;
        public static final int btnSpeakVocabulary;
        public static final int btnSubmitTest;
        public static final int btnTestOne;
        public static final int btnTestTwo;
        /**
         * contentPanel jumps ahead to 2131230815 from btnTestTwo's 2131230798. The numbers in
         * between belong to entries declared further down, such as buttonPanel at 2131230799,
         * container at 2131230813 and content at 2131230814. So the gap is not free for new
         * entries.
         */
        public static final int contentPanel = 2131230815;
        public static final int disableHome = 2131230829;
        public static final int edit_query = 2131230832;
        public static final int expanded_menu = 2131230839;
        public static final int fastscroll_bubble = 2131230841;
        public static final int fastscroll_handle = 2131230842;
        public static final int fastscroll_scrollbar = 2131230843;
        public static final int fastscroll_track = 2131230844;
        public static final int fill = 2131230845;
        public static final int home = 2131230860;
        public static final int homeAsUp = 2131230861;
        public static final int image = 2131230866;
        public static final int imgTopic = 2131230869;
        public static final int info = 2131230870;
        public static final int labelListenOne = 2131230874;
        public static final int labelListenTwo = 2131230875;
        public static final int labelPleaseRate = 2131230876;
        public static final int labelTestOne = 2131230877;
        public static final int labelTestTwo = 2131230878;
        public static final int labelThankYou = 2131230879;
        public static final int line1 = 2131230885;
        public static final int listMode = 2131230887;
        public static final int media_actions = 2131230893;
        public static final int native_ad_body = 2131230900;
        public static final int native_ad_call_to_action = 2131230901;
        public static final int native_ad_icon = 2131230902;
        public static final int native_ad_media = 2131230903;
        public static final int native_ad_social_context = 2131230904;
        public static final int native_ad_sponsored_label = 2131230905;
        public static final int native_ad_title = 2131230906;
        public static final int native_ad_unit = 2131230907;
        public static final int nav_controller_view_tag = 2131230908;
        public static final int nav_host = 2131230909;
        public static final int parent_matrix = 2131230924;
        /**
         * progress and the four progress fields after it are blank finals, assigned 2131230927
         * through 2131230931 in the static block. They sit numerically between pin (2131230926)
         * and progress_circular (2131230932), which are declared elsewhere with initializers.
         */
        public static final int progress;
        public static final int progressListenTestOne;
        public static final int progressListenTestTwo;
        public static final int progressTestOne;
        public static final int progressTestTwo;
        /**
         * rcvMoreApp at 2131230936 is the one initialized rcv field. rcvLesson (2131230935),
         * rcvResultPractice (2131230937) and rcvSearchWord (2131230938) around it get their values
         * in the static block, and recycler_view follows at 2131230939.
         */
        public static final int rcvMoreApp = 2131230936;
        public static final int resultAdsContainer = 2131230940;
        public static final int resultAdsContainerBottom = 2131230941;
        public static final int right = 2131230943;
        public static final int save_non_transition_alpha = 2131230947;
        public static final int scrollIndicatorDown = 2131230951;
        public static final int scrollIndicatorUp = 2131230952;
        public static final int scrollView = 2131230953;
        public static final int search_button = 2131230958;
        public static final int search_close_btn = 2131230959;
        public static final int search_edit_frame = 2131230960;
        public static final int search_go_btn = 2131230961;
        public static final int search_mag_icon = 2131230962;
        public static final int search_voice_btn = 2131230965;
        public static final int shortcut = 2131230968;
        public static final int smallLabel = 2131230974;
        public static final int spacer = 2131230979;
        public static final int src_in = 2131230985;
        public static final int src_over = 2131230986;
        public static final int submenuarrow = 2131230991;
        public static final int textSpacerNoButtons = 2131231000;
        public static final int textSpacerNoTitle = 2131231001;
        public static final int text_input_password_toggle = 2131231003;
        public static final int textinput_counter = 2131231004;
        public static final int textinput_error = 2131231005;
        public static final int textinput_helper_text = 2131231006;
        public static final int title = 2131231008;
        public static final int titleDividerNoCustom = 2131231009;
        public static final int toListWordFragment = 2131231011;
        public static final int toListenTestOneFragment = 2131231012;
        public static final int toListenTestTwoFragment = 2131231013;
        public static final int toRememberTestFragment = 2131231014;
        public static final int toSearchWord = 2131231015;
        public static final int top = 2131231017;
        public static final int topPanel = 2131231018;
        /**
         * txtA through txtUserAns are all blank finals. The static block gives them consecutive
         * values from 2131231038 to 2131231048 in declaration order. That stretch starts right
         * after tvWord's 2131231037 and ends just before uniform's 2131231049.
         */
        public static final int txtA;
        public static final int txtB;
        public static final int txtC;
        public static final int txtCorrectAns;
        public static final int txtD;
        public static final int txtHeader;
        public static final int txtProgress;
        public static final int txtQuesNumber;
        public static final int txtQuestion;
        public static final int txtResult;
        public static final int txtUserAns;
        public static final int uniform = 2131231049;
        public static final int unlabeled = 2131231050;
        public static final int up = 2131231051;
        public static final int useLogo = 2131231052;
        public static final int view_offset_helper = 2131231053;
        /**
         * vpFlashCard is assigned 2131231055 in the static block. That fills the slot between
         * visible (2131231054) and wide (2131231056), which are both declared with initializers in
         * the second run.
         */
        public static final int vpFlashCard;
        public static final int wrap_content = 2131231059;
        /**
         * radio breaks the name ordering of both runs. Its value, 2131230934, falls between
         * progress_horizontal (2131230933) and rcvLesson (2131230935), even though it is declared
         * between wrap_content and ALT.
         */
        public static final int radio = 2131230934;
        /**
         * ALT holds the smallest value in the class, 2131230720. The second run of declarations
         * starts from it and mostly follows the names in order. CTRL through SYM continue one
         * apiece up to 2131230725, where the first run picks up at action0.
         */
        public static final int ALT = 2131230720;
        public static final int CTRL = 2131230721;
        public static final int FUNCTION = 2131230722;
        public static final int META = 2131230723;
        public static final int SHIFT = 2131230724;
        public static final int SYM = 2131230725;
        public static final int ad_choices_container = 2131230752;
        public static final int add = 2131230753;
        public static final int adjust_height = 2131230754;
        public static final int adjust_width = 2131230755;
        /**
         * adsContainer and adsTestContainer are blank finals assigned 2131230756 and 2131230757.
         * These fit between adjust_width (2131230755) and alertTitle (2131230758). Code that needs
         * them in a switch label cannot do so, unlike the initialized neighbours.
         */
        public static final int adsContainer;
        public static final int adsTestContainer;
        public static final int alertTitle = 2131230758;
        public static final int all = 2131230759;
        public static final int always = 2131230760;
        public static final int async = 2131230761;
        public static final int auto = 2131230762;
        public static final int backgroundRate = 2131230763;
        public static final int barrier = 2131230764;
        public static final int beginning = 2131230765;
        public static final int below_section_mark = 2131230766;
        public static final int blocking = 2131230767;
        public static final int bottom = 2131230768;
        public static final int bottom_sides = 2131230769;
        public static final int browser_actions_header_text = 2131230770;
        public static final int browser_actions_menu_item_icon = 2131230771;
        public static final int browser_actions_menu_item_text = 2131230772;
        public static final int browser_actions_menu_items = 2131230773;
        public static final int browser_actions_menu_view = 2131230774;
        public static final int buttonPanel = 2131230799;
        public static final int cancel_action = 2131230800;
        public static final int cardContainer = 2131230801;
        public static final int cardContainerListenTest = 2131230802;
        public static final int center = 2131230803;
        public static final int center_horizontal = 2131230804;
        public static final int center_vertical = 2131230805;
        public static final int chains = 2131230806;
        public static final int checkbox = 2131230807;
        public static final int choosePronounceFragment = 2131230808;
        public static final int chronometer = 2131230809;
        public static final int clip_horizontal = 2131230810;
        public static final int clip_vertical = 2131230811;
        public static final int collapseActionView = 2131230812;
        public static final int container = 2131230813;
        public static final int content = 2131230814;
        public static final int coordinator = 2131230816;
        public static final int custom = 2131230817;
        public static final int customPanel = 2131230818;
        public static final int dark = 2131230819;
        public static final int decor_content_parent = 2131230820;
        public static final int default_activity_button = 2131230821;
        public static final int design_bottom_sheet = 2131230822;
        public static final int design_menu_item_action_area = 2131230823;
        public static final int design_menu_item_action_area_stub = 2131230824;
        public static final int design_menu_item_text = 2131230825;
        public static final int design_navigation_view = 2131230826;
        public static final int dimensions = 2131230827;
        public static final int direct = 2131230828;
        public static final int divider = 2131230830;
        /**
         * drawerMain is assigned 2131230831 in the static block. It sits between divider
         * (2131230830) and edit_query (2131230832), the latter declared much earlier in the first
         * run.
         */
        public static final int drawerMain;
        public static final int end = 2131230833;
        public static final int end_padder = 2131230834;
        public static final int enterAlways = 2131230835;
        public static final int enterAlwaysCollapsed = 2131230836;
        public static final int exitUntilCollapsed = 2131230837;
        public static final int expand_activities_button = 2131230838;
        public static final int fast_scroller = 2131230840;
        public static final int fill_horizontal = 2131230846;
        public static final int fill_vertical = 2131230847;
        public static final int filled = 2131230848;
        public static final int fixed = 2131230849;
        public static final int forever = 2131230850;
        public static final int ghost_view = 2131230851;
        public static final int give_us_a_review_landmine_button = 2131230852;
        public static final int give_us_a_review_landmine_main_layout = 2131230853;
        public static final int give_us_a_review_landmine_text_1 = 2131230854;
        public static final int give_us_a_review_landmine_text_2 = 2131230855;
        public static final int gone = 2131230856;
        public static final int group_divider = 2131230857;
        public static final int groups = 2131230858;
        public static final int headerResult = 2131230859;
        public static final int icon = 2131230862;
        public static final int icon_group = 2131230863;
        public static final int icon_only = 2131230864;
        public static final int ifRoom = 2131230865;
        /**
         * imgIconApp and imgQuestionSound are assigned 2131230867 and 2131230868. These fall
         * between image (2131230866) and imgTopic (2131230869), which are declared in the first
         * run with initializers.
         */
        public static final int imgIconApp;
        public static final int imgQuestionSound;
        public static final int invisible = 2131230871;
        public static final int italic = 2131230872;
        public static final int item_touch_helper_previous_elevation = 2131230873;
        public static final int labeled = 2131230880;
        public static final int largeLabel = 2131230881;
        public static final int left = 2131230882;
        public static final int lessonFragment = 2131230883;
        public static final int light = 2131230884;
        public static final int line3 = 2131230886;
        public static final int listWordFragment = 2131230888;
        public static final int list_item = 2131230889;
        public static final int listenAndChooseFragment = 2131230890;
        public static final int ll_header = 2131230891;
        public static final int masked = 2131230892;
        public static final int message = 2131230894;
        public static final int middle = 2131230895;
        public static final int mini = 2131230896;
        public static final int mtrl_child_content_container = 2131230897;
        public static final int mtrl_internal_children_alpha_tag = 2131230898;
        public static final int multiply = 2131230899;
        public static final int navigationFragment = 2131230910;
        /**
         * navigationMain is assigned 2131230911. That puts it between navigationFragment
         * (2131230910) and navigation_header_container (2131230912), both initialized on the
         * neighbouring lines.
         */
        public static final int navigationMain;
        public static final int navigation_header_container = 2131230912;
        public static final int never = 2131230913;
        public static final int none = 2131230914;
        public static final int normal = 2131230915;
        public static final int notification_background = 2131230916;
        public static final int notification_main_column = 2131230917;
        public static final int notification_main_column_container = 2131230918;
        public static final int outline = 2131230919;
        public static final int packed = 2131230920;
        public static final int parallax = 2131230921;
        public static final int parent = 2131230922;
        public static final int parentPanel = 2131230923;
        public static final int percent = 2131230925;
        public static final int pin = 2131230926;
        public static final int progress_circular = 2131230932;
        public static final int progress_horizontal = 2131230933;
        /**
         * These three rcv fields and resultProgress below are blank finals. resultProgress takes
         * 2131230942, between resultAdsContainerBottom (2131230941) and right (2131230943).
         */
        public static final int rcvLesson;
        public static final int rcvResultPractice;
        public static final int rcvSearchWord;
        public static final int recycler_view = 2131230939;
        public static final int resultProgress;
        public static final int right_icon = 2131230944;
        public static final int right_side = 2131230945;
        public static final int save_image_matrix = 2131230946;
        public static final int save_scale_type = 2131230948;
        public static final int screen = 2131230949;
        public static final int scroll = 2131230950;
        public static final int scrollable = 2131230954;
        public static final int searchWord = 2131230955;
        public static final int search_badge = 2131230956;
        public static final int search_bar = 2131230957;
        public static final int search_plate = 2131230963;
        public static final int search_src_text = 2131230964;
        public static final int select_dialog_listview = 2131230966;
        public static final int selected = 2131230967;
        public static final int showCustom = 2131230969;
        public static final int showHome = 2131230970;
        public static final int showTitle = 2131230971;
        public static final int sides = 2131230972;
        public static final int small = 2131230973;
        public static final int snackbar_action = 2131230975;
        public static final int snackbar_text = 2131230976;
        public static final int snap = 2131230977;
        public static final int snapMargins = 2131230978;
        public static final int split_action_bar = 2131230980;
        public static final int sponsored_label = 2131230981;
        public static final int spread = 2131230982;
        public static final int spread_inside = 2131230983;
        public static final int src_atop = 2131230984;
        public static final int standard = 2131230987;
        public static final int start = 2131230988;
        public static final int status_bar_latest_event_content = 2131230989;
        public static final int stretch = 2131230990;
        public static final int submit_area = 2131230992;
        public static final int tabMode = 2131230993;
        public static final int tag_transition_group = 2131230994;
        public static final int tag_unhandled_key_event_manager = 2131230995;
        public static final int tag_unhandled_key_listeners = 2131230996;
        public static final int testRememberFragment = 2131230997;
        public static final int text = 2131230998;
        public static final int text2 = 2131230999;
        public static final int textStart = 2131231002;
        public static final int time = 2131231007;
        public static final int title_template = 2131231010;
        /**
         * toolbar is assigned 2131231016 in the static block. It fills the slot between
         * toSearchWord (2131231015) and top (2131231017).
         */
        public static final int toolbar;
        public static final int touch_outside = 2131231019;
        public static final int transition_current_scene = 2131231020;
        public static final int transition_layout_save = 2131231021;
        public static final int transition_position = 2131231022;
        public static final int transition_scene_layoutid_cache = 2131231023;
        public static final int transition_transform = 2131231024;
        /**
         * tvAnswerFour through tvWord are blank finals. The static block gives them consecutive
         * values from 2131231025 to 2131231037, starting just after transition_transform
         * (2131231024). That is the order of their names here, so the alphabetical position and
         * the number stay in step within this group.
         */
        public static final int tvAnswerFour;
        public static final int tvAnswerOne;
        public static final int tvAnswerThree;
        public static final int tvAnswerTwo;
        public static final int tvAppName;
        public static final int tvCategoryVocabulary;
        public static final int tvDescription;
        public static final int tvExample;
        public static final int tvMeaning;
        public static final int tvNumberQuestion;
        public static final int tvQuestion;
        public static final int tvVocabulary;
        public static final int tvWord;
        public static final int visible = 2131231054;
        public static final int wide = 2131231056;
        public static final int withText = 2131231057;
        /**
         * wrap is the last field declared, with 2131231058. The largest value in the class is
         * wrap_content's 2131231059, declared near the end of the first run.
         */
        public static final int wrap = 2131231058;

        // These ids are assigned here rather than as compile-time constants.
        static {
            // Runs once, when ViewIds is first initialized, before any of its fields can be read
            // from outside the class. Java requires each blank final above to be assigned exactly
            // once here. Deleting one of these assignments, or assigning a field twice, is a
            // compile error. Adding an initializer to a field's declaration also means its line
            // here must be removed.
            adsContainer = 2131230756;
            adsTestContainer = 2131230757;
            btnA = 2131230775;
            btnAnswerFour = 2131230776;
            btnAnswerOne = 2131230777;
            btnAnswerThree = 2131230778;
            btnAnswerTwo = 2131230779;
            btnB = 2131230780;
            btnC = 2131230781;
            btnClose = 2131230783;
            btnD = 2131230784;
            btnLearnWord = 2131230785;
            btnListenOne = 2131230786;
            btnListenTwo = 2131230787;
            btnOpenVoice = 2131230788;
            btnSpeakFour = 2131230791;
            btnSpeakOne = 2131230792;
            btnSpeakThree = 2131230793;
            btnSpeakTwo = 2131230794;
            btnSpeakVocabulary = 2131230795;
            btnSubmitTest = 2131230796;
            btnTestOne = 2131230797;
            btnTestTwo = 2131230798;
            drawerMain = 2131230831;
            imgIconApp = 2131230867;
            imgQuestionSound = 2131230868;
            navigationMain = 2131230911;
            progress = 2131230927;
            progressListenTestOne = 2131230928;
            progressListenTestTwo = 2131230929;
            progressTestOne = 2131230930;
            progressTestTwo = 2131230931;
            rcvLesson = 2131230935;
            rcvResultPractice = 2131230937;
            rcvSearchWord = 2131230938;
            resultProgress = 2131230942;
            toolbar = 2131231016;
            tvAnswerFour = 2131231025;
            tvAnswerOne = 2131231026;
            tvAnswerThree = 2131231027;
            tvAnswerTwo = 2131231028;
            tvAppName = 2131231029;
            tvCategoryVocabulary = 2131231030;
            tvDescription = 2131231031;
            tvExample = 2131231032;
            tvMeaning = 2131231033;
            tvNumberQuestion = 2131231034;
            tvQuestion = 2131231035;
            tvVocabulary = 2131231036;
            tvWord = 2131231037;
            txtA = 2131231038;
            txtB = 2131231039;
            txtC = 2131231040;
            txtCorrectAns = 2131231041;
            txtD = 2131231042;
            txtHeader = 2131231043;
            txtProgress = 2131231044;
            txtQuesNumber = 2131231045;
            txtQuestion = 2131231046;
            txtResult = 2131231047;
            txtUserAns = 2131231048;
            // vpFlashCard is the last assignment. The block assigns the blank finals in name order
            // rather than in their declaration order. For example, adsContainer comes first here
            // but is declared in the second run.
            vpFlashCard = 2131231055;
        }
    }
}
