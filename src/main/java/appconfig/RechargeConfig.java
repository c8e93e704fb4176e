package appconfig;

/**
 * Whether recharging is offered; RechargeOptions.apply sets it.
 */
public final class RechargeConfig {

    public static boolean enabled;

    private RechargeConfig() {
    }
}
