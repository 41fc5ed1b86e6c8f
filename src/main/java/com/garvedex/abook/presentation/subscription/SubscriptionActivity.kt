/*
 * Shows one purchase screen whose title, button labels and click actions depend on the PaymentType
 * carried in the launching intent. onCreate applies theme and orientation, binds the layout, reads
 * the type and hands it to initViews, which wires both buttons to BillingManager calls. Two
 * LiveData streams from BillingManager then drive the screen: skuDetails fills in prices, and
 * onAdsPurchasedId reports a finished purchase id, on which the screen clears the ads flag in
 * AppSharedSettings.
 */
package com.garvedex.abook.presentation.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.core.utils.gone
import com.garvedex.abook.core.utils.setupTheme
import com.garvedex.abook.core.utils.setupUIOrientation
import com.garvedex.abook.presentation.BillingManager
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ActivitySubscriptionBinding
import com.garvedex.core.presentation.activity.BaseActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class SubscriptionActivity : BaseActivity() {

    private lateinit var binding: ActivitySubscriptionBinding

    /**
     * Resolved through Kodein on first read, using the provider bound in diModule.
     */
    val viewModel: SubscriptionContract.ViewModel by instance()
    private val appSharedSettings: AppSharedSettings by instance()
    private val billingManager: BillingManager by instance()

    companion object {
        private const val ARG_TYPE = "type"

        // Stores the enum ordinal rather than its name, so onCreate must turn it back into a
        // PaymentType by indexing PaymentType.values().
        private fun newIntent(context: Context, type: PaymentType): Intent =
            Intent(context, SubscriptionActivity::class.java)
                .putExtra(ARG_TYPE, type.ordinal)

        fun start(context: Context, type: PaymentType) = context.startActivity(newIntent(context, type))
    }

    override fun diModule() = Kodein.Module("SubscriptionActivityModule") {
        bind<SubscriptionContract.ViewModel>() with provider { SubscriptionViewModel() }
        // The provider builds a BillingManager around this activity; the billingManager property
        // resolves it once and keeps that instance.
        bind<BillingManager>() with provider { BillingManager(this@SubscriptionActivity) }
    }

    /**************************************************************************
     * ACTIVITY LIFECYCLE
     **************************************************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContentView so the theme and orientation are in
        // place before any view is inflated.
        setupTheme()
        setupUIOrientation()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription)
        binding.viewModel = viewModel
        // Lets binding expressions that read LiveData from the view model update while this
        // activity is active.
        binding.lifecycleOwner = this

        // A missing extra falls back to 0, the first PaymentType entry; an ordinal outside the
        // enum throws here.
        val type = PaymentType.values()[intent.getIntExtra(ARG_TYPE, 0)]

        binding.btBack.setOnClickListener { finish() }

        initViews(type)
    }

    private fun initViews(type: PaymentType) {
        // The when is used as a value, so it must cover every PaymentType and a new entry will not
        // compile until it is added here.
        binding.toolbarTitle.setText(
            when (type) {
                PaymentType.DONATE -> R.string.settings_donate_title
                PaymentType.SUBSCRIPTION -> R.string.subscription
                PaymentType.REMOVE_ADS -> R.string.disable_ads
            }
        )
        when (type) {
            // Here the month button starts a one-time donation and the year button starts a
            // monthly donation.
            PaymentType.DONATE -> {
                binding.btSubscribePerMonth.setText(R.string.donate_one_time)
                binding.btSubscribePerYear.setText(R.string.donate_monthly)
                binding.tvMainTitle.setText(R.string.donate_description)
                // The headset image is absent in some layout variants
                binding.ivHeadset?.gone()
                binding.tvSecondTitle.gone()
                binding.btSubscribePerMonth.setOnClickListener {
                    billingManager.startDonate()
                }
                binding.btSubscribePerYear.setOnClickListener {
                    billingManager.startDonateMonth()
                }
                // Only the monthly donation id clears the ads flag; a one-time donation leaves ads
                // on.
                billingManager.onAdsPurchasedId.observe(this, Observer {
                    if (it == BillingManager.PurchaseId.DONATE_MONTH.id) {
                        appSharedSettings.adsFlag = false
                    }
                })
                // On every skuDetails emission both labels are rebuilt, with prices read from
                // billingManager rather than from the emitted value.
                billingManager.skuDetails.observe(this, Observer {
                    binding.btSubscribePerMonth.text =
                        getString(R.string.donate_one_time_s, billingManager.donateOneTimePrice())
                    binding.btSubscribePerYear.text =
                        getString(R.string.donate_monthly_s, billingManager.donateMonthPrice())
                })
            }
            PaymentType.SUBSCRIPTION -> {
                billingManager.onAdsPurchasedId.observe(this, Observer {
                    // Either subscription period counts as a purchase that turns ads off.
                    if (it == BillingManager.PurchaseId.PRODUCT_MONTH.id
                        || it == BillingManager.PurchaseId.PRODUCT_YEAR.id
                    ) {
                        appSharedSettings.adsFlag = false
                    }
                })
                billingManager.skuDetails.observe(this, Observer {
                    binding.btSubscribePerMonth.text =
                        getString(R.string.subscribe_per_month_s, billingManager.subscriptionMonthPrice())
                    binding.btSubscribePerYear.text =
                        getString(R.string.subscribe_per_year_s, billingManager.subscriptionYearPrice())
                })
                binding.btSubscribePerMonth.setOnClickListener {
                    // Once a product is owned, a tap only closes the screen instead of starting
                    // another purchase.
                    if (billingManager.isProductPurchased()) {
                        finish()
                    } else {
                        billingManager.startMonthlySubscription()
                    }
                }
                binding.btSubscribePerYear.setOnClickListener {
                    if (billingManager.isProductPurchased()) {
                        finish()
                    } else {
                        billingManager.startAnnualSubscription()
                    }
                }
            }
            // The month button sells the monthly donation and the year button sells DISABLE_ADS;
            // both purchases turn ads off.
            PaymentType.REMOVE_ADS -> {
                binding.ivHeadset?.gone()
                binding.tvSecondTitle.gone()
                billingManager.onAdsPurchasedId.observe(this, Observer {
                    if (it == BillingManager.PurchaseId.DISABLE_ADS.id) {
                        // After DISABLE_ADS is bought, its button is disabled and relabelled so it
                        // cannot be bought again from this screen.
                        binding.btSubscribePerYear.isEnabled = false
                        binding.btSubscribePerYear.text = getString(R.string.ads_disabled)
                        appSharedSettings.adsFlag = false
                    } else if (it == BillingManager.PurchaseId.DONATE_MONTH.id) {
                        // The same applies to the monthly donation, which disables only the month
                        // button.
                        binding.btSubscribePerMonth.isEnabled = false
                        binding.btSubscribePerMonth.text = getString(R.string.ads_disabled)
                        appSharedSettings.adsFlag = false
                    }
                })
                billingManager.skuDetails.observe(this, Observer {
                    binding.btSubscribePerMonth.text =
                        getString(R.string.donate_monthly_s, billingManager.getPrice(BillingManager.PurchaseId.DONATE_MONTH))
                    // Click listeners are set inside the skuDetails observer, so in this mode
                    // neither button starts a purchase until prices have arrived; each emission
                    // replaces the listener.
                    binding.btSubscribePerMonth.setOnClickListener {
                        billingManager.startSubscription(BillingManager.PurchaseId.DONATE_MONTH)
                    }
                    binding.btSubscribePerYear.text =
                        getString(R.string.donate_yearly_s, billingManager.getPrice(BillingManager.PurchaseId.DISABLE_ADS))
                    binding.btSubscribePerYear.setOnClickListener {
                        billingManager.startSubscription(BillingManager.PurchaseId.DISABLE_ADS)
                    }

                })
            }
        }
    }
}
