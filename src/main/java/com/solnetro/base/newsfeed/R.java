package com.solnetro.base.newsfeed;

/**
 * Resource ids of the newsfeed module.
 */
public final class R {

  private R() {
  }

  /**
   * String resource ids.
   */
  public static final class string {

    private string() {
    }


    public static final int news_feed = 2080702478;
    public static final int broadcast_name = 2080702468;
    public static final int broadcast_group_details_title =
        2080702467;
    public static final int participants = 2080702480;
    public static final int add_content = 2080702464;
    public static final int sports = 2080702483;
    public static final int science = 2080702482;
    public static final int business = 2080702469;
    public static final int health = 2080702475;
    public static final int explore = 2080702473;
    public static final int remove_chat_shortcut = 2080702481;
    public static final int favourite = 2080702474;
    public static final int bangladesh = 2080702466;
    public static final int lifestyle = 2080702477;
    public static final int international = 2080702476;
    public static final int entertainment = 2080702472;
    public static final int technology = 2080702484;
    public static final int education = 2080702471;
    public static final int all_categories = 2080702465;
    public static final int no_news_found = 2080702479;
    public static final int click_to_add_news = 2080702470;
    public static final int title_featurenewsfeed = 2080702485;
  }

  /**
   * Drawable resource ids.
   */
  public static final class drawable {

    private drawable() {
    }

    public static final int ic_bangladesh = 2080440326;
    public static final int ic_entertainment = 2080440332;
    public static final int ic_lifestyle = 2080440335;
    public static final int ic_sports = 2080440338;
    public static final int ic_international = 2080440334;
    public static final int ic_health = 2080440333;
    public static final int ic_technology = 2080440339;
    public static final int ic_education = 2080440330;
    public static final int ic_business = 2080440328;
    public static final int ic_science = 2080440337;
    public static final int ic_check_newsfeed = 2080440329;
    public static final int ic_empty_icon_newsfeed = 2080440331;
    public static final int ic_add_category = 2080440325;
    public static final int ic_banner_small = 2080440327;
    public static final int ic_notification_small = 2080440336;
    public static final int lifestyle_small = 2080440342;
    public static final int bangladesh_small = 2080440321;
    public static final int international_small = 2080440341;
    public static final int entertainment_small = 2080440323;
    public static final int technology_small = 2080440345;
    public static final int health_small = 2080440324;
    public static final int business_small = 2080440322;
    public static final int science_small = 2080440343;
    public static final int sports_small = 2080440344;
    public static final int ic_uncheck = 2080440340;

  }

  /**
   * View id values.
   */
  public static final class id {

    private id() {
    }

    public static final int thumb_img = 2080505877;
    public static final int add_category = 2080505857;
    public static final int tabLayout = 2080505875;
    public static final int viewPager = 2080505881;
    public static final int gridView = 2080505867;
    public static final int empty_layout = 2080505866;
    public static final int listView = 2080505872;
    public static final int all = 2080505859;
    public static final int check = 2080505863;
    public static final int cardView = 2080505861;
    public static final int webView = 2080505882;
    public static final int header = 2080505868;
    public static final int bangladesh = 2080505860;
    public static final int international = 2080505871;
    public static final int technology = 2080505876;
    public static final int newspaper = 2080505873;
    public static final int CategorySearch = 2080505856;
    public static final int done = 2080505865;
    public static final int title_text = 2080505879;
    public static final int category_name = 2080505862;
    public static final int progressBar = 2080505874;
    public static final int title_image = 2080505878;
    public static final int description_text = 2080505864;
    public static final int add_content = 2080505858;
    public static final int header_layout = 2080505869;
    public static final int image = 2080505870;
    public static final int uncheck = 2080505880;
  }

  /**
   * Layout resource ids.
   */
  public static final class layout {

    private layout() {
    }

    public static final int fragment_all = 2080571397;
    public static final int custom_row_design_single_item =
        2080571396;
    public static final int fragment_explore = 2080571398;
    public static final int activity_newsfeed_webview =
        2080571395;
    public static final int fragment_favourite = 2080571399;
    public static final int activity_newsfeed_new = 2080571394;
    public static final int activity_newsfeed = 2080571393;
    public static final int activity_add_to_favourite =
        2080571392;
    public static final int news_category_row = 2080571400;
  }


  /**
   * Menu resource ids.
   */
  public static final class menu {

    private menu() {
    }

    public static final int favourite_fragment_menu = 2080636928;
    public static final int newsfeed_categories_manu = 2080636929;
  }

}
