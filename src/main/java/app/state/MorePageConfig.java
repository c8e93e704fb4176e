package app.state;

import com.elvalio.itelmobiledialer.config.MorePageItemsConfigurator$MorePageOptions;
import com.elvalio.itelmobiledialer.types.MoreViewType;

import java.util.ArrayList;

/**
 * The More page as BaseApplication.onCreate configures it: MorePageItemsBuilder publishes its
 * entries, their switches, the view type and the grid's column count here, and MoreFragment and
 * MoreListBinding read them.
 */
public final class MorePageConfig {
    public static ArrayList<MorePageItemsConfigurator$MorePageOptions> itemList = new ArrayList<>();
    public static MoreViewType moreViewType = MoreViewType.GRID;
    public static int columnCount;
    public static boolean myAccount;
    public static boolean invite;
    public static boolean settings;
    public static boolean recharge;
    public static boolean packages;
    public static boolean rates;
    public static boolean support;
    public static boolean callerId;
    public static boolean did;
    public static boolean voicemail;
    public static boolean referral;
    public static boolean signout;
    public static boolean about;
    public static boolean balance;
    public static boolean balanceTransfer;
    public static boolean showShareLog;
    public static boolean newsfeed;
    public static boolean billpay;
    public static boolean earnCredit;
    public static boolean videoStream;

    private MorePageConfig() {
    }

    public static MorePageItemsBuilder newBuilder() {
        MorePageItemsBuilder builder = new MorePageItemsBuilder();
        builder.moreItems = new ArrayList();
        builder.viewType = MoreViewType.GRID;
        return builder;
    }
}
