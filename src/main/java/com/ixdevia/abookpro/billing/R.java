package com.ixdevia.abookpro.billing;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int ic_headphones = 0x7f08016c;

    public static final int ic_not_camera = 0x7f080186;

    private drawable() {
    }
  }

  public static final class string {
    public static final int ad_dialog_description = 0x7f140021;

    public static final int ad_dialog_title = 0x7f140022;

    public static final int billing_error_format = 0x7f140034;

    public static final int billing_failed_to_load_prices = 0x7f140035;

    public static final int billing_unavailable_error_message = 0x7f140036;

    public static final int disabled_ad_subscription_description = 0x7f1400b1;

    public static final int disabled_ad_subscription_title = 0x7f1400b2;

    public static final int donate_monthly = 0x7f1400b3;

    public static final int donate_monthly_s = 0x7f1400b4;

    public static final int donate_one_time = 0x7f1400b5;

    public static final int donate_one_time_s = 0x7f1400b6;

    public static final int donate_yearly_s = 0x7f1400b7;

    public static final int payment_info_description = 0x7f1401e0;

    public static final int premium_dialog_description = 0x7f1401ef;

    public static final int premium_dialog_title = 0x7f1401f0;

    public static final int premium_subscription_description = 0x7f1401f1;

    public static final int premium_subscription_title = 0x7f1401f2;

    public static final int price_month = 0x7f1401f5;

    public static final int price_year = 0x7f1401f6;

    public static final int sku_donate = 0x7f140246;

    public static final int sku_donate_month = 0x7f140247;

    public static final int sku_inapp_month = 0x7f140248;

    public static final int sku_inapp_year = 0x7f140249;

    public static final int subscriptions_toolbar_title = 0x7f140269;

    private string() {
    }
  }
}
