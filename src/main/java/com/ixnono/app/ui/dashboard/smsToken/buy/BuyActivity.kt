/*
 * Sells SMS tokens by walking the user through an amount, a payment method and a gateway hand-off.
 * On start it asks BuyTokenViewModel for the product list and the payment-method list, and each
 * result fills its own spinner. Picking an amount requests that product's rate and rebuilds the
 * payment spinner. Picking a method then posts the product and method ids through createPayment.
 * The response is stored in fields, and Pay Now reads those fields when tapped. It then builds a
 * self-submitting HTML form, or passes a bare URL, and starts PaymentActivity with it.
 */
package com.ixnono.app.ui.dashboard.smsToken.buy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.responses.buyCredits.CreatePaymentResponse
import com.ixnono.app.data.responses.tokenBuy.PaymentTokenBuyResponse
import com.ixnono.app.data.responses.tokenBuy.Product
import com.ixnono.app.databinding.ActivityBuyBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.buyCredits.PaymentActivity
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import me.grantland.widget.AutofitHelper
import org.json.JSONObject

/**
 * The state below is filled by the LiveData observers and spinner callbacks. It is read later, on
 * the main thread, by click handlers, so whatever the last successful response wrote is what gets
 * submitted.
 */
class BuyActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any other method touches it, so every later method can use it
     * without null checks.
     */
    private lateinit var binding: ActivityBuyBinding
    /**
     * Holds this activity. redirectWebView builds its intents from it.
     */
    private lateinit var context: Context
    private val buyTokenViewModel: BuyTokenViewModel by viewModels()
    /**
     * Index i backs amount-spinner position i + 1, because position 0 is the "please select"
     * prompt.
     */
    private val tokenBuyArrayList = ArrayList<Product>()
    /**
     * Index i backs payment-spinner position i + 1; the prompt occupies position 0 here as well.
     */
    private val paymentTokenBuyList = ArrayList<PaymentTokenBuyResponse.Method>()
    /**
     * This field and the five fields after methodType are copied from the payment form only when
     * paymentMethodId equals WEB_MONEY_ID. They are used only by that branch of redirectWebView.
     */
    private var transactionId: String? = null
    private var methodType: String? = null
    private var paymentFormUrl: String? = null
    private var paymentMethodId: String? = null
    private var paymentMethod: String? = null
    /**
     * The last response whose status was true. Every gateway branch except the WEB_MONEY_ID one
     * reads its form values straight from here when Pay Now is tapped.
     */
    private var createPaymentResponse: CreatePaymentResponse? = null
    private var amount: String? = null
    private var productDesc: String? = null
    private var paymentNo: String? = null
    private var wpid: String? = null
    private var signature: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        // Observers are attached before the click handlers. Either order would work, since both
        // run synchronously within onCreate.
        setObservation()
        setOnClickLister()

    }


    /**
     * Besides the click handlers, this fills the notification badge once at start. The badge is
     * not refreshed while the screen stays open.
     */
    private fun setOnClickLister() {
        lifecycleScope.launch {
            // first() suspends until the preference flow emits, then takes that single value. Only
            // the exact string "0" hides the badge; any other value, empty included, is shown as
            // text.
            if (userPreferences.userNotificationCount.first() == "0") {
                hide(binding.txtNotifCount)
            } else {
                show(binding.txtNotifCount)
                val ss = userPreferences.userNotificationCount.first()
                binding.txtNotifCount.text = ss
            }
        }
        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.notifLayout.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }

        binding.imgProfile.setOnClickListener {
            val intent = Intent(this, DashBoardActivity::class.java)
            // CLEAR_TASK with NEW_TASK empties the back stack, so the dashboard becomes the only
            // screen. The extra tells it which section to open, and finish() removes this screen
            // too.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(Constants.FROM, Constants.PROFILE_OPEN)
            startActivity(intent)
            finish()
        }


    }

    private fun setObservation() {
        // Both requests start before the observers are attached. LiveData hands its latest value
        // to a newly active observer, so a result that arrives early is still delivered.
        buyTokenViewModel.getPaymentBuySmsTokenListing()
        buyTokenViewModel.getBuySmsTokenPriceListing()

        buyTokenViewModel.buyTokenResponse.observe(this) { resource ->
            when (resource.status) {
                // All four observers drive the same progress indicator, so the first SUCCESS or
                // ERROR from any request hides it.
                Status.LOADING -> showProgress(this)
                Status.SUCCESS -> {
                    hideProgress()
                    resource.data?.let { buyToken ->
                        if (buyToken.status) {
                            // Products are appended, and setAmountSpinnerAdapter rebuilds the
                            // spinner from the whole list.
                            tokenBuyArrayList.addAll(buyToken.products)
                            setAmountSpinnerAdapter()
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    resource.message?.let { message -> toast(this, message) }
                }
                else -> Unit
            }
        }

        // Answers getPrice. The rate object is shown through its toString, and the payment card is
        // made visible only after a rate arrives.
        buyTokenViewModel.buyTokenRateResponse.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> showProgress(this)
                Status.SUCCESS -> {
                    hideProgress()
                    resource.data?.let { buyToken ->
                        binding.txtPricePerSmsToken.text = buyToken.toString()
                        binding.cvPayment.visibility =  View.VISIBLE

                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    resource.message?.let { message -> toast(this, message) }
                }
                else -> Unit
            }
        }

        buyTokenViewModel.buyTokenPaymentResponse.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> showProgress(this)
                Status.SUCCESS -> {
                    hideProgress()
                    resource.data?.let { buyToken ->
                        if (buyToken.status) {
                            // Methods are appended and the payment spinner is rebuilt from the
                            // full list. This also resets its selection to the prompt.
                            paymentTokenBuyList.addAll(buyToken.methods)
                            setPaymentSpinnerAdapter()
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    resource.message?.let { message -> toast(this, message) }
                }
                else -> Unit
            }
        }

        // Answers getPriceAndDetail. A success stores every value Pay Now needs and arms the
        // button; a status of false or null only shows the server message.
        buyTokenViewModel.createPaymentResponse.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> showProgress(this)
                Status.SUCCESS -> {
                    hideProgress()
                    resource.data?.let { createPayment ->
                        if (createPayment.status == true) {
                            binding.llPayment.visibility = View.VISIBLE
                            // This only attaches the click handler, and the fields are read when
                            // the button is tapped. Assigning them in the lines below is therefore
                            // still in time.
                            setPaymentData()
                            paymentFormUrl = createPayment.paymentFormUrl
                            methodType = createPayment.paymentFormMethod
                            paymentMethod = createPayment.paymentMethod
                            // An empty GUID means a coin payment, identified by the form's coin
                            paymentMethodId =
                                if (createPayment.paymentMethodId == "00000000-0000-0000-0000-000000000000") {
                                    createPayment.paymentForm?.coin
                                } else {
                                    createPayment.paymentMethodId
                                }
                            Log.e("SDSDSDSDSD", paymentMethodId.toString())
                            // Labels the button with the server's method name, which may differ
                            // from the spinner text.
                            binding.btnPayNow.setText("Pay Now With " + paymentMethod)
                            createPaymentResponse = createPayment

                            // Compared after the substitution above, so a coin-derived id never
                            // matches here. If paymentForm is null, the WebMoney fields keep
                            // whatever an earlier response left in them.
                            if (paymentMethodId == Constants.WEB_MONEY_ID) {
                                if (createPayment.paymentForm != null) {
                                    transactionId = createPayment.paymentForm.transactionId
                                    amount = createPayment.paymentForm.amount
                                    productDesc = createPayment.paymentForm.productDescription
                                    paymentNo = createPayment.paymentForm.paymentNumber
                                    wpid = createPayment.paymentForm.WMPID
                                    signature = createPayment.paymentForm.signature
                                }

                            }
                        } else
                            toast(this, createPayment.message.toString())
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    resource.message?.let { message -> toast(this, message) }
                }
                else -> Unit
            }
        }


    }


    /**
     * Builds the amount spinner as a prompt followed by each product's name, in list order. Its
     * listener turns a position back into a product by subtracting one.
     */
    private fun setAmountSpinnerAdapter() {
        val list = ArrayList<String>()
        list.add(getString(R.string.please_select_amount))
        for (i in tokenBuyArrayList.indices) {
            list.add(tokenBuyArrayList[i].product)
        }
        val dataAdapter = ArrayAdapter(this, R.layout.item_spinner, list)
        dataAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.amountSpinner.adapter = dataAdapter
        binding.amountSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // For example, position 2 selects tokenBuyArrayList[1] and requests its rate.
                    // Either way resetViews runs, so a new amount always forces a fresh
                    // payment-method choice.
                    if (position > 0) {
                        getPrice(tokenBuyArrayList[position - 1].id )
                        resetViews()
                    } else {
                        resetViews()
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }

            }
    }


    /**
     * Builds the payment-method spinner the same way, with a prompt at position 0. Setting a new
     * adapter makes the spinner report position 0 again, which runs the else branch below.
     */
    private fun setPaymentSpinnerAdapter() {
        val list = ArrayList<String>()
        list.add(getString(R.string.please_select_payment_method))
        for (i in paymentTokenBuyList.indices) {
            list.add(paymentTokenBuyList[i].method)
        }
        val dataAdapter = ArrayAdapter(this, R.layout.item_spinner, list)
        dataAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.payListSpinner.adapter = dataAdapter
        binding.payListSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position > 0) {
                        // Disarms Pay Now until the new createPayment response calls
                        // setPaymentData again. Without this, a tap in between would submit the
                        // previous method's form.
                        binding.btnPayNow.setOnClickListener(null)
                        // This call shows its own toast and sends nothing when no amount is
                        // chosen. The check on the next line then stops before the payment section
                        // is shown.
                        getPriceAndDetail()
                        if (binding.amountSpinner.selectedItemPosition == 0) return
                        binding.llPayment.visibility = View.VISIBLE
                        // Lets the product name shrink its text size to fit the view instead of
                        // wrapping or being cut off.
                        AutofitHelper.create(binding.txtPriceSelected)
                        // The same position-minus-one mapping is used here, e.g. amount position 1
                        // shows tokenBuyArrayList[0].product. The price is shown with the
                        // dollar_symbol string in front.
                        binding.txtPriceSelected.text =
                            tokenBuyArrayList[binding.amountSpinner.selectedItemPosition - 1].product
                        binding.txtPriceToPay.text = getString(R.string.dollar_symbol) +
                                tokenBuyArrayList[binding.amountSpinner.selectedItemPosition - 1].price
                    } else {
                        // Only hides the payment section: resetViews would set a new adapter,
                        // which selects the prompt again and calls back here.
                        binding.llPayment.visibility = View.GONE
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }

            }
    }

    /**
     * Clears what belonged to the previous amount. It rebuilds the payment spinner, which drops
     * the chosen method, then hides and empties the payment section.
     */
    private fun resetViews() {
        setPaymentSpinnerAdapter()
        binding.llPayment.visibility = View.GONE
        binding.txtPriceSelected.text = ""
        binding.txtPriceToPay.text = ""
    }

    /**
     * The amount is checked before the method, so with neither chosen only the amount toast
     * appears.
     */
    private fun getPriceAndDetail() {
        if (binding.amountSpinner.selectedItemPosition == 0) {
            toast(this, getString(R.string.please_select_recharge_amount))
        } else if (binding.payListSpinner.selectedItemPosition == 0) {
            toast(this, getString(R.string.please_select_payment_method))
        } else {
            // Builds a body such as {"Product":"<product id>","PaymentMethod":"<method id>"} from
            // the two selections, each at its position minus one.
            val jsonObject = JSONObject()
            jsonObject.put(
                "Product",
                tokenBuyArrayList[binding.amountSpinner.selectedItemPosition - 1].id
            )
            jsonObject.put(
                "PaymentMethod",
                paymentTokenBuyList[binding.payListSpinner.selectedItemPosition - 1].id
            )
            // The org.json text is parsed again into a Gson JsonObject, the type createPayment
            // takes. The cast holds because the text is always a JSON object.
            val container = JsonParser().parse(jsonObject.toString()) as JsonObject
            Log.e("PaymentObjets", Gson().toJson(container))
            // The outcome arrives through the createPaymentResponse observer.
            buyTokenViewModel.createPayment(container)
        }
    }



    /**
     * Puts the product id into the pid query parameter of the rate URL. The result comes back
     * through buyTokenRateResponse.
     */
    private fun getPrice(id:String) {
        lifecycleScope.launch {
            buyTokenViewModel.getBuySmsTokenRate("https://mapp.vendor.example/api/payments/gettokenbuyrate?pid=$id")
        }
    }




    /**
     * Arms Pay Now. Each tap calls redirectWebView, which reads the current field values, so a
     * later createPayment response changes what a tap submits.
     */
    private fun setPaymentData() {
        try {
            binding.btnPayNow.setOnClickListener {
                redirectWebView()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wraps a value as a quoted, HTML-escaped attribute, so a value containing a quote cannot end
     * the attribute early. For example, a"b becomes "a&quot;b". A null value is written as the
     * four letters null, because Kotlin's toString on a null receiver returns "null".
     */
    private fun attr(value: Any?): String =
        "\"" + TextUtils.htmlEncode(value.toString()) + "\""

    // Builds a self-submitting HTML form for the selected gateway and opens it in PaymentActivity
    private fun redirectWebView() {
        // Branches compare paymentMethodId against the method constants in order. The listed
        // gateways get an HTML form built here, and every other id receives the raw
        // paymentFormUrl.
        if (Constants.WEB_MONEY_ID == paymentMethodId) {
            // Form action and method come from the stored fields, and every server value goes
            // through attr. The window.onload script at the end submits the form named pay as soon
            // as the page loads, so the hidden submit button is never needed.
            val html_data =
                "<html>\n" +
                        "<body>\n" +
                        "\n" +
                        "<div>Please wait loading...</div>\n" +
                        "<form action=" + attr(paymentFormUrl) + " " + "method=" + attr(methodType) + " " + "id=\"pay\" name=\"pay\" class=\"form-horizontal\" role=\"form\" style=\"display:none;\">\n" +
                        "<div class=\"form-horizontal\">\n" +
                        "<div class=\"form-group row\">\n" +
                        "<label class=\"col-md-6 col-lg-2 col-form-label\">Selected Credits</label>\n" +
                        "<div class=\"col-md-6 col-lg-4\">\n" +
                        "<input type=\"text\" id=\"prodName\" class=\"form-control\" value=\"Recharge $4.00\" readonly=\"readonly\">\n" +
                        "</div>\n" +
                        "<label class=\"col-md-6 col-lg-2 col-form-label\">Price To Pay</label>\n" +
                        "<div class=\"col-md-6 col-lg-4\">\n" +
                        "<input type=\"text\" id=\"prodPrice\" class=\"form-control\" value=\"$4.00\" readonly=\"readonly\">\n" +
                        "</div>\n" +
                        "</div>\n" +
                        "<div class=\"form-group row\">\n" +
                        "<label class=\"col-md-6 col-lg-2 col-form-label\">&nbsp;</label>\n" +
                        "<div class=\"col-md-6 col-lg-2\">\n" +
                        "<button type=\"submit\" class=\"btn btn-primary\">Pay Now With WebMoney</button>\n" +
                        "</div>\n" +
                        "</div>\n" +
                        "<div class=\"form-group row\">\n" +
                        "<label class=\"col-md-6 col-lg-2 col-form-label\">&nbsp;</label>\n" +
                        "<div class=\"col-md-6 col-lg-10\">\n" +
                        "Note: You will be taken to merchant.wmtransfer.com to securely complete the payment.\n" +
                        "</div>\n" +
                        "</div>\n" +
                        "</div>\n" +
                        "<input type=\"hidden\" name=\"LMI_PAYMENT_AMOUNT\" value=" + attr(amount) + ">\n" +
                        "<input type=\"hidden\" name=\"LMI_PAYMENT_DESC\" value=" + attr(productDesc) + ">\n" +
                        "<input type=\"hidden\" name=\"LMI_PAYMENT_NO\" value=" + attr(paymentNo) + ">\n" +
                        "<input type=\"hidden\" name=\"LMI_PAYEE_PURSE\" value=" + attr(wpid) + ">\n" +
                        "<input type=\"hidden\" name=\"LMI_PAYMENTFORM_SIGN\" value=" + attr(signature) + ">\n" +
                        "<input type=\"hidden\" name=\"TID\" value=" + attr(transactionId) + ">\n" +
                        "</form>\n" +
                        "\n" +
                        "</body>\n" +
                        "</html>\n" +
                        "<script type=\"text/javascript\">\n" +
                        "\twindow.onload = function(){\n" +
                        "\t  document.forms['pay'].submit();\n" +
                        "\t}\n" +
                        "</script>\n" +
                        "\n" +
                        "\n"


            // Each branch starts PaymentActivity with the same two extras. Type carries the method
            // id and FormData carries either markup or a URL, depending on the branch.
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra("Type", paymentMethodId)
            intent.putExtra("FormData", html_data)
            startActivity(intent)

        } else if (Constants.GCASH_ID == paymentMethodId) {

            // Reads action and method from the saved response, which hold the values also copied
            // into paymentFormUrl and methodType. Merchant, ProductId and TransactionId are its
            // only hidden inputs.
            val html_data =
                "<html>\n" +
                        "<body>\n" +
                        " <h3>Please wait loading...</h3>\n" +
                        "<form action=" + attr(createPaymentResponse?.paymentFormUrl) + " " + "id=\"pay\" name=\"pay\" class=\"form-horizontal\" " + "method=" + attr(createPaymentResponse?.paymentFormMethod) + " role=\"form\"> " +
                        "<div class=\"form-horizontal\" style=\"display:none;\">\n" +
                        "<div class=\"form-group row\">\n" +
                        "<label class=\"col-md-6 col-lg-2 col-form-label\">Selected Credits</label>\n" +
                        "<div class=\"col-md-6 col-lg-4\">\n" +
                        "<input type=\"text\" id=\"prodName\" class=\"form-control\" value=\"Recharge $5.00\" readonly=\"readonly\">\n" +
                        "</div>\n" +
                        "<label class=\"col-md-6 col-lg-2 col-form-label\">Price To Pay</label>\n" +
                        "<div class=\"col-md-6 col-lg-4\">\n" +
                        "<input type=\"text\" id=\"prodPrice\" class=\"form-control\" value=\"$5.00\" readonly=\"readonly\">\n" +
                        "</div>\n" +
                        "</div>\n" +
                        "<div class=\"form-group row\">\n" +
                        "<label class=\"col-md-6 col-lg-2 col-form-label\">&nbsp;</label>\n" +
                        "<div class=\"col-md-6 col-lg-2\">\n" +
                        "<button type=\"submit\" class=\"btn btn-primary\">Pay Now With UnionPay</button>\n" +
                        "</div>\n" +
                        "</div>\n" +
                        "<div class=\"form-group row\">\n" +
                        "<label class=\"col-md-6 col-lg-2 col-form-label\">&nbsp;</label>\n" +
                        "<div class=\"col-md-6 col-lg-10\">\n" +
                        "Note: You will be taken to ww.unionpay.com to securely complete the payment.\n" +
                        "</div>\n" +
                        "</div>\n" +
                        "</div>\n" +
                        "<input id=\"Merchant\" name=\"Merchant\" type=\"hidden\" value=" + attr(createPaymentResponse?.paymentForm?.merchant) + ">\n" +
                        "<input  id=\"ProductId\" name=\"ProductId\" type=\"hidden\" value=" + attr(createPaymentResponse?.paymentForm?.productId) + "\n" + ">\n" +
                        "<input id=\"TransactionId\" name=\"TransactionId\" type=\"hidden\" value=" + attr(createPaymentResponse?.paymentForm?.transactionId) + ">\n" +
                        "</form>\n" +
                        "\n" +
                        "</body>\n" +
                        "</html>\n" +
                        "\n" +
                        "\n" +
                        "<script type=\"text/javascript\">\n" +
                        "\twindow.onload = function(){\n" +
                        "\t  document.forms['pay'].submit();\n" +
                        "\t}\n" +
                        "</script>"


            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra("Type", paymentMethodId)
            intent.putExtra("FormData", html_data)
            startActivity(intent)

        } else if (Constants.PERFECT_MONEY_ID == paymentMethodId) {

            // Amount, currency, payee account, order number, customer id and payment id come from
            // the saved payment form. The payee name and the success and failure URLs are fixed in
            // the markup.
            val html_data =
                "<html>\n" +
                        "<body>\n" +
                        "<div>Please wait loading...</div>\n" +
                        "<form action=" + attr(createPaymentResponse?.paymentFormUrl) + " " + "method=" + attr(createPaymentResponse?.paymentFormMethod) + " " + "id=\"pay\" name=\"pay\" class=\"form-horizontal\" role=\"form\" style=\"display:none;\">\n" +
                        "<div class=\"form-horizontal\">\n" +
                        "<div class=\"form-group row\">\n" +
                        "<label class=\"col-md-6 col-lg-2 col-form-label\">Selected Credits</label>\n" +
                        "<div class=\"col-md-6 col-lg-4\">\n" +
                        "<input type=\"text\" id=\"prodName\" class=\"form-control\" value=\"Recharge $3.00\" readonly=\"readonly\">\n" +
                        "</div>\n" +
                        "<label class=\"col-md-6 col-lg-2 col-form-label\">Price To Pay</label>\n" +
                        "<div class=\"col-md-6 col-lg-4\">\n" +
                        "<input type=\"text\" id=\"prodPrice\" class=\"form-control\" value=\"$3.00\" readonly=\"readonly\">\n" +
                        "</div>\n" +
                        "</div>\n" +
                        "<div class=\"form-group row\">\n" +
                        "<label class=\"col-md-6 col-lg-2 col-form-label\">&nbsp;</label>\n" +
                        "<div class=\"col-md-6 col-lg-2\">\n" +
                        "<button type=\"submit\" class=\"btn btn-primary\">Pay Now With Perfect Money</button>\n" +
                        "</div>\n" +
                        "</div>\n" +
                        "<div class=\"form-group row\">\n" +
                        "<label class=\"col-md-6 col-lg-2 col-form-label\">&nbsp;</label>\n" +
                        "<div class=\"col-md-6 col-lg-10\">\n" +
                        "Note: You will be taken to www.perfectmoney.is to securely complete the payment.\n" +
                        "</div>\n" +
                        "</div>\n" +
                        "<input type=\"hidden\" name=\"PAYEE_ACCOUNT\" value=" + attr(createPaymentResponse?.paymentForm?.merchantID) + ">\n" +
                        "<input type=\"hidden\" name=\"PAYEE_NAME\" value=\"VENDOR\">\n" +
                        "<input type=\"hidden\" name=\"PAYMENT_AMOUNT\" value=" + attr(createPaymentResponse?.paymentForm?.price) + ">\n" +
                        "<input type=\"hidden\" name=\"PAYMENT_UNITS\" value=" + attr(createPaymentResponse?.paymentForm?.productCurrency) + ">\n" +
                        "<input type=\"hidden\" name=\"PAYMENT_URL\" value=\"https://dashboard.vendor.example/buy/perfectmoneypaymentsuccess\">\n" +
                        "<input type=\"hidden\" name=\"PAYMENT_URL_METHOD\" value=\"GET\">\n" +
                        "<input type=\"hidden\" name=\"NOPAYMENT_URL\" value=\"https://dashboard.vendor.example/buy/paymentfailure\">\n" +
                        "<input type=\"hidden\" name=\"BAGGAGE_FIELDS\" value=\"ORDER_NUM CUST_NUM\">\n" +
                        "<input type=\"hidden\" name=\"ORDER_NUM\" value=" + attr(createPaymentResponse?.paymentForm?.productNr) + ">\n" +
                        "<input type=\"hidden\" name=\"CUST_NUM\" value=" + attr(createPaymentResponse?.paymentForm?.customerId) + ">\n" +
                        "<input type=\"hidden\" name=\"PAYMENT_ID\" value=" + attr(createPaymentResponse?.paymentForm?.transactionId) + ">\n" +
                        "</div>\n" +
                        "</form>\n" +
                        "\n" +
                        "</body>\n" +
                        "</html><script type=\"text/javascript\">\n" +
                        "\twindow.onload = function(){\n" +
                        "\t  document.forms['pay'].submit();\n" +
                        "\t}\n" +
                        "</script>\n" +
                        "\n" +
                        "\n"

            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra("Type", paymentMethodId)
            intent.putExtra("FormData", html_data)
            startActivity(intent)

        } else if (Constants.PAYEER_ID == paymentMethodId) {

            // Sends shop id, order id, amount, currency, description and signature from the saved
            // payment form, plus the PSID and its currency.
            val html_data =
                "</head><html>\n" +
                        "<body>\n" +
                        "<div>Please wait loading...</div>\n" +
                        "<form action=" + attr(createPaymentResponse?.paymentFormUrl) + " " + "method=" + attr(createPaymentResponse?.paymentFormMethod) + " " + "id=\"pay\" name=\"pay\" class=\"form-horizontal\" role=\"form\" style=\"display:none;\">\n" +
                        "<div class=\"form-horizontal\">\n" +
                        "<div class=\"form-group row\">\n" +
                        "<label class=\"col-md-6 col-lg-2 col-form-label\">Selected Credits</label>\n" +
                        "<div class=\"col-md-6 col-lg-4\">\n" +
                        "<input type=\"text\" id=\"prodName\" class=\"form-control\" value=\"Recharge $50.00\" readonly=\"readonly\">\n" +
                        "</div>\n" +
                        "<label class=\"col-md-6 col-lg-2 col-form-label\">Price To Pay</label>\n" +
                        "<div class=\"col-md-6 col-lg-4\">\n" +
                        "<input type=\"text\" id=\"prodPrice\" class=\"form-control\" value=\"$50.00\" readonly=\"readonly\">\n" +
                        "</div>\n" +
                        "</div>\n" +
                        "<div class=\"form-group row\">\n" +
                        "<label class=\"col-md-6 col-lg-2 col-form-label\">&nbsp;</label>\n" +
                        "<div class=\"col-md-6 col-lg-2\">\n" +
                        "<button type=\"submit\" name=\"m_process\" class=\"btn btn-primary\">Pay Now With Payeer</button>\n" +
                        "</div>\n" +
                        "</div>\n" +
                        "<div class=\"form-group row\">\n" +
                        "<label class=\"col-md-6 col-lg-2 col-form-label\">&nbsp;</label>\n" +
                        "<div class=\"col-md-6 col-lg-10\">\n" +
                        "Note: You will be taken to payeer.com to securely complete the payment.\n" +
                        "</div>\n" +
                        "</div>\n" +
                        "</div>\n" +
                        "<input type=\"hidden\" name=\"m_shop\" value=" + attr(createPaymentResponse?.paymentForm?.merchantID) + ">\n" +
                        "<input type=\"hidden\" name=\"m_orderid\" value=" + attr(createPaymentResponse?.paymentForm?.transactionId) + ">\n" +
                        "<input type=\"hidden\" name=\"m_amount\" value=" + attr(createPaymentResponse?.paymentForm?.price) + ">\n" +
                        "<input type=\"hidden\" name=\"m_curr\" value=" + attr(createPaymentResponse?.paymentForm?.productCurrency) + ">\n" +
                        "<input type=\"hidden\" name=\"m_desc\" value=" + attr(createPaymentResponse?.paymentForm?.productDescription) + ">\n" +
                        "<input type=\"hidden\" name=\"m_sign\" value=" + attr(createPaymentResponse?.paymentForm?.signature) + ">\n" +
                        "<input type=\"hidden\" name=\"form[ps]\" value=" + attr(createPaymentResponse?.paymentForm?.PSID) + ">\n" +
                        "<input type=\"hidden\" name=\"form[curr[" + TextUtils.htmlEncode(createPaymentResponse?.paymentForm?.PSID.toString()) + "]]\" value=" + attr(createPaymentResponse?.paymentForm?.PSCurrency) + ">\n" +
                        "</form>\n" +
                        "</body>\n" +
                        "</html><script type=\"text/javascript\">\n" +
                        "\twindow.onload = function(){\n" +
                        "\t  document.forms['pay'].submit();\n" +
                        "\t}\n" +
                        "</script>\n" +
                        "\n" +
                        "\n"


            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra("Type", paymentMethodId)
            intent.putExtra("FormData", html_data)
            startActivity(intent)
        } else if (paymentMethodId.equals(Constants.COIN_ID_1, true) ||
            paymentMethodId.equals(Constants.COIN_ID_2, true) ||
            paymentMethodId.equals(Constants.COIN_ID_3, true) ||
            paymentMethodId.equals(Constants.COIN_ID_4, true) ||
            paymentMethodId.equals(Constants.COIN_ID_5, true) ||
            paymentMethodId.equals(Constants.COIN_ID_6, true) ||
            paymentMethodId.equals(Constants.COIN_ID_7, true) ||
            paymentMethodId.equals(Constants.COIN_ID_8, true) ||
            paymentMethodId.equals(Constants.COIN_ID_9, true) ||
            paymentMethodId.equals(Constants.COIN_ID_10, true) ||
            paymentMethodId.equals(Constants.COIN_ID_11, true) ||
            paymentMethodId.equals(Constants.COIN_ID_12, true) ||
            paymentMethodId.equals(Constants.COIN_ID_13, true)
        ) {

            // For the thirteen coin ids, compared ignoring case, FormData carries the payment URL
            // itself instead of markup. The final else does the same for any other id.
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra("Type", paymentMethodId)
            intent.putExtra("FormData", paymentFormUrl)
            startActivity(intent)
        } else {
            // Any id that matched none of the branches above, including a null one, also passes
            // the payment URL unchanged.
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra("Type", paymentMethodId)
            intent.putExtra("FormData", paymentFormUrl)
            startActivity(intent)
        }
    }
}
