/*
 * Lets the user pick a credit product and a payment method, asks the server to create a payment
 * for that pair, and then either opens the token purchase screen or hands payment data to
 * PaymentActivity. Three requests (products, payment methods, account balance) start when the view
 * is created. Each has a LiveData observer that fills a list or a label. Choosing a payment method
 * triggers the create-payment request. Its observer stores the returned form URL, form method and
 * method id in fields. The Pay Now click reads those fields later, so they must be set before the
 * button is pressed.
 */
package com.ixnono.app.ui.dashboard.buyCredits

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnono.app.R
import com.ixnono.app.core.BaseFragment
import com.ixnono.app.data.responses.buyCredits.CreatePaymentResponse
import com.ixnono.app.data.responses.buyCredits.MethodsItem
import com.ixnono.app.data.responses.buyCredits.ProductsItem
import com.ixnono.app.databinding.FragmentBuyCreditsBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.accountBalanceHistory.AccountBalanceViewModel
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.convert
import com.ixnono.app.utils.toast
import org.json.JSONObject

/**
 * The two ViewModels come from viewModels(), so they are scoped to this fragment. Every network
 * result arrives through the observers registered in setObserver, and the nullable fields below
 * carry state from the create-payment response to the click handlers.
 */
class BuyCreditsFragment : BaseFragment() {
    private lateinit var binding: FragmentBuyCreditsBinding
    /**
     * Assigned in onAttach and used as the Context for toasts, progress, adapters and intents, so
     * nothing may touch it before attach.
     */
    private lateinit var dashboardActivity: DashBoardActivity
    private val buyCreditsViewModel: BuyCreditsViewModel by viewModels()
    private val accountBalanceViewModel: AccountBalanceViewModel by viewModels()
    /**
     * Set by the create-payment observer; in the WEB_MONEY_ID branch of redirectWebView it becomes
     * the form action, and in the coin and fallback branches it is sent as the FormData extra
     * itself.
     */
    private var paymentFormUrl: String? = null
    private var methodType: String? = null
    /**
     * Holds either the server's method id or, for the all-zero id, the payment form's coin;
     * redirectWebView and the label text both branch on this value.
     */
    private var paymentMethodId: String? = null
    /**
     * Kept whole so the form builders other than WEB_MONEY_ID can read payment form fields at
     * click time.
     */
    private var createPaymentResponse: CreatePaymentResponse? = null
    /**
     * Backs the recharge spinner, which has an extra placeholder at position 0, so spinner
     * position p maps to index p - 1 here.
     */
    private val rechargeAmountArrayList: ArrayList<ProductsItem> = ArrayList()
    private val paymentMethodArrayList: ArrayList<MethodsItem> = ArrayList()
    /**
     * This field and the five after it are filled only in the WEB_MONEY_ID branch of the
     * create-payment observer and read only by the WEB_MONEY_ID form in redirectWebView.
     */
    private var transactionId: String? = null
    private var amount: String? = null
    private var productDesc: String? = null
    private var paymentNo: String? = null
    private var wpid: String? = null
    private var signature: String? = null
    private var paymentMethod: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        dashboardActivity = context as DashBoardActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentBuyCreditsBinding.inflate(inflater, container, false)
        // Observers are registered inside initUI before the requests fire, so the LOADING state of
        // each request reaches its observer.
        initUI()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Show toolbar
        dashboardActivity.showHideToolBar(true)
    }

    /**
     * Init UI Components
     */
    private fun initUI() {
        // Must run before getRecharge so that no result is emitted with no observer in place.
        setObserver()
        getRecharge()
    }

    /**
     * Set Observer to get response from server
     */
    private fun setObserver() {
        // Its success payload carries response.products, which fills the recharge amount list.
        buyCreditsViewModel.transactionsHistoryResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(dashboardActivity)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { response ->
                        if (response.status == true) {
                            // Clearing first keeps a repeated emission from adding the products
                            // twice.
                            rechargeAmountArrayList.clear()
                            rechargeAmountArrayList.addAll(response.products)
                            // Installing a new adapter puts the spinner back on the placeholder,
                            // so any earlier amount choice is lost.
                            setRechargeSpinner()
                        } else {
                            toast(dashboardActivity, response.message.toString())
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { error ->
                        toast(dashboardActivity, error)
                    }
                }
                else -> {}
            }
        }
        // Fills the payment method list the same way the product observer fills the amounts.
        buyCreditsViewModel.paymentMethodResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(dashboardActivity)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { response ->
                        if (response.status == true) {
                            paymentMethodArrayList.clear()
                            paymentMethodArrayList.addAll(response.methods)
                            setPaymentMethodSpinner()
                        } else {
                            toast(dashboardActivity, response.message.toString())
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { error ->
                        toast(dashboardActivity, error)
                    }
                }
                else -> {}
            }
        }
        // Runs each time a payment is created, which happens whenever a method is chosen with an
        // amount already set.
        buyCreditsViewModel.createPaymentResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(dashboardActivity)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { response ->
                        if (response.status == true) {
                            // setPaymentData only installs a click listener that reads the fields
                            // at click time, so assigning paymentFormUrl and the others after this
                            // call still takes effect before the user can pay.
                            binding.llPayment.visibility = View.VISIBLE
                            setPaymentData()
                            paymentFormUrl = response.paymentFormUrl
                            methodType = response.paymentFormMethod
                            paymentMethod = response.paymentMethod
                            // An all-zero method id means the coin from the payment form identifies the method
                            paymentMethodId =
                                if (response.paymentMethodId == "00000000-0000-0000-0000-000000000000") {
                                    response.paymentForm?.coin
                                } else {
                                    response.paymentMethodId
                                }
                            createPaymentResponse = response
                            // Picks the text that tells the user where they will be sent. Ids are
                            // compared case-sensitively here, so an id that differs only in letter
                            // case falls to the else branch.
                            when {
                                paymentMethodId.equals(Constants.WEB_MONEY_ID, false) -> {
                                    // Only this branch copies form values into separate fields,
                                    // because the WEB_MONEY_ID form in redirectWebView reads those
                                    // fields and not createPaymentResponse.
                                    response.paymentForm?.let { responseData ->
                                        this.transactionId = responseData.transactionId
                                        this.amount = responseData.amount
                                        this.productDesc = responseData.productDescription
                                        this.paymentNo = responseData.paymentNumber
                                        this.wpid = responseData.WMPID
                                        this.signature = responseData.signature
                                    }
                                    binding.txtPaymentSelected.text = getString(R.string.web_money_text)
                                }
                                paymentMethodId.equals(Constants.PAYEER_ID, false) -> {
                                    binding.txtPaymentSelected.text = getString(R.string.payeer_text)
                                }
                                paymentMethodId.equals(Constants.PERFECT_MONEY_ID, false) -> {
                                    binding.txtPaymentSelected.text = getString(R.string.perfect_money_text)
                                }
                                paymentMethodId.equals(Constants.GCASH_ID, false) -> {
                                    binding.txtPaymentSelected.text = getString(R.string.gcash_text)
                                }
                                else -> {
                                    // Any unmatched id, including a null one, shows the generic
                                    // message filled with the method name from the response.
                                    binding.txtPaymentSelected.text =
                                        getString(
                                            R.string.you_will_takes_page_other,
                                            paymentMethod
                                        )
                                }
                            }
                        } else {
                            toast(dashboardActivity, response.message.toString())
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { error ->
                        toast(dashboardActivity, error)
                    }
                }
                else -> {}
            }
        }
        // A success flag of false or null leaves the balance label as it was and shows no message.
        accountBalanceViewModel.userAccountBalanceResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(dashboardActivity)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { response ->
                        if (response.success == true) {
                            binding.txtBalance.text =
                                getString(R.string.set_balance_dollar, response.balance)
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { error ->
                        toast(dashboardActivity, error)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Set Recharge data list to Spinner
     */
    private fun setRechargeSpinner() {
        // The placeholder is added first. For example, with products A and B the spinner shows
        // placeholder, A, B, and choosing B (position 2) maps to rechargeAmountArrayList[1].
        val spinnerCountShoesArray: ArrayList<String> = ArrayList()
        spinnerCountShoesArray.add(getString(R.string.select_amount_to_recharge))
        for (i in 0 until rechargeAmountArrayList.size) {
            spinnerCountShoesArray.add(rechargeAmountArrayList[i].product.toString())
        }
        val listRecent = ArrayAdapter(
            dashboardActivity, R.layout.item_spinner, spinnerCountShoesArray
        )
        listRecent.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.rechargeAmountSpinner.adapter = listRecent
        // Android also calls onItemSelected for the first selection made when the adapter is set,
        // so this reset runs once at setup as well.
        binding.rechargeAmountSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapter: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // Changing the amount sends the method spinner back to the placeholder and hides
                // the payment panel, so a payment created for the old amount cannot be paid.
                binding.paymentMethodSpinner.setSelection(0)
                binding.llPayment.visibility = View.GONE
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
    }

    /**
     * Set Payment data list to Spinner
     */
    private fun setPaymentMethodSpinner() {
        // Same layout as the recharge spinner: the placeholder at position 0 pushes every method
        // one position down.
        val spinnerCountShoesArray: ArrayList<String> = ArrayList()
        spinnerCountShoesArray.add(getString(R.string.select_payment_method))
        for (i in 0 until paymentMethodArrayList.size) {
            spinnerCountShoesArray.add(paymentMethodArrayList[i].method.toString())
        }
        val listRecent = ArrayAdapter(
            dashboardActivity, R.layout.item_spinner, spinnerCountShoesArray
        )
        listRecent.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.paymentMethodSpinner.adapter = listRecent
        binding.paymentMethodSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapter: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // Position 0 is the placeholder, so only a real method builds the button label and
                // requests a payment.
                if (binding.paymentMethodSpinner.selectedItemPosition > 0) {
                    // For position 3, the label uses paymentMethodArrayList[2].method.
                    binding.btnPayNow.text = "Pay Now With " + paymentMethodArrayList[binding.paymentMethodSpinner.selectedItemPosition - 1].method
                    // Each new method choice sends a fresh create-payment request, and the
                    // observer then overwrites the stored payment fields.
                    getPriceAndDetail()
                } else {
                    // Going back to the placeholder hides the panel, but the stored payment fields
                    // keep their last values.
                    binding.llPayment.visibility = View.GONE
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
    }

    /**
     * Get Recharge Amount, Payment Method and account balance
     */
    private fun getRecharge() {
        // The three requests are independent, and each observer shows and hides the same progress
        // indicator as its own request moves through its states.
        buyCreditsViewModel.getTransactionsHistoryListing()
        buyCreditsViewModel.getPaymentMethod()
        accountBalanceViewModel.getAccountBalance()
    }

    /**
     * Create payment for the selected amount and method
     */
    private fun getPriceAndDetail() {
        // Reached when a method is picked before an amount: no request is sent, and the user is
        // told to choose an amount.
        if (binding.rechargeAmountSpinner.selectedItemPosition == 0) {
            toast(dashboardActivity, getString(R.string.please_select_recharge_amount))
            return
        }
        // Kept for any caller that runs this while the method spinner is on its placeholder.
        if (binding.paymentMethodSpinner.selectedItemPosition == 0) {
            toast(dashboardActivity, getString(R.string.please_select_payment_method))
            return
        }
        // Builds a body such as {"Product": <product id>, "PaymentMethod": <method id>} from the
        // two selections, each taken at position - 1.
        val json = JSONObject()
        json.put(
            "Product", rechargeAmountArrayList[binding.rechargeAmountSpinner.selectedItemPosition - 1].id
        )
        json.put(
            "PaymentMethod", paymentMethodArrayList[binding.paymentMethodSpinner.selectedItemPosition - 1].id
        )
        // The org.json object is serialized and parsed again with Gson, because createPayment
        // takes a Gson JsonObject.
        val jsonObject: JsonObject = JsonParser().parse(json.toString()) as JsonObject
        buyCreditsViewModel.createPayment(jsonObject)
    }

    /**
     * Set payment data on UI Components
     */
    private fun setPaymentData() {
        // If either spinner is on its placeholder, the index becomes -1 and throws. The catch only
        // prints the stack trace, so the labels and the listener stay as they were.
        try {
            binding.txtPaymentMethod.text =
                paymentMethodArrayList[binding.paymentMethodSpinner.selectedItemPosition - 1].method
            // The same converted price fills both the price-to-pay and recharge-amount labels.
            val productPrice = rechargeAmountArrayList[binding.rechargeAmountSpinner.selectedItemPosition - 1].price.toString()
            binding.txtPriceToPay.text = getString(R.string.set_balance_dollar, productPrice.convert())
            binding.txtRechargeAmount.text =
                getString(R.string.set_balance_dollar, productPrice.convert())
            // Each successful create-payment replaces the listener, and the listener reads both
            // spinners again when it is clicked.
            binding.btnPayNow.setOnClickListener {
                // The method name is compared without case, so the token flow starts for any case
                // of that literal, and every other method goes to redirectWebView.
                if (paymentMethodArrayList[binding.paymentMethodSpinner.selectedItemPosition - 1].method.equals(
                        "IxnoNo Token", true
                    )
                ) {
                    redirectToSMSCodeToken()
                } else {
                    redirectWebView()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Open the IxnoNo Token purchase screen
     */
    private fun redirectToSMSCodeToken() {
        // The product's price, the product id and the method id are passed as extras, all read
        // from the current spinner positions at click time.
        val intent =
            Intent(dashboardActivity, BuyCreditSMSTokenActivity::class.java)
        intent.putExtra(
            "ProductAmount", rechargeAmountArrayList[binding.rechargeAmountSpinner.selectedItemPosition - 1].price
        )
        intent.putExtra(
            "Product", rechargeAmountArrayList[binding.rechargeAmountSpinner.selectedItemPosition - 1].id
        )
        intent.putExtra(
            "PaymentMethod", paymentMethodArrayList[binding.paymentMethodSpinner.selectedItemPosition - 1].id
        )
        startActivity(intent)
    }

    /**
     * Redirect to Payment WebView
     */
    private fun redirectWebView() {
        // Branches on the id stored by the create-payment observer. The first four branches build
        // an HTML page whose form is hidden and submitted on window load, while the last two pass
        // the URL as is.
        when {
            paymentMethodId.equals(Constants.WEB_MONEY_ID, false) -> {
                // Builds its action and method from paymentFormUrl and methodType, and its hidden
                // fields from the properties copied in the observer. A null value is written into
                // the HTML as the text null by string concatenation.
                val formData =
                    "<html>\n" + "<body>\n\n" + "<div>Please wait loading...</div>\n" + "<form action=" + paymentFormUrl + " method=" + methodType + " id=\"pay\" name=\"pay\" class=\"form-horizontal\" role=\"form\" style=\"display:none;\">\n" + "<div class=\"form-horizontal\">\n" + "<div class=\"form-group row\">\n" + "<label class=\"col-md-6 col-lg-2 col-form-label\">Selected Credits</label>\n" + "<div class=\"col-md-6 col-lg-4\">\n" + "<input type=\"text\" id=\"prodName\" class=\"form-control\" value=\"Recharge $4.00\" readonly=\"readonly\">\n" + "</div>\n" + "<label class=\"col-md-6 col-lg-2 col-form-label\">Price To Pay</label>\n" + "<div class=\"col-md-6 col-lg-4\">\n" + "<input type=\"text\" id=\"prodPrice\" class=\"form-control\" value=\"$4.00\" readonly=\"readonly\">\n" + "</div>\n" + "</div>\n" + "<div class=\"form-group row\">\n" + "<label class=\"col-md-6 col-lg-2 col-form-label\">&nbsp;</label>\n" + "<div class=\"col-md-6 col-lg-2\">\n" + "<button type=\"submit\" class=\"btn btn-primary\">Pay Now With WebMoney</button>\n" + "</div>\n" + "</div>\n" + "<div class=\"form-group row\">\n" + "<label class=\"col-md-6 col-lg-2 col-form-label\">&nbsp;</label>\n" + "<div class=\"col-md-6 col-lg-10\">\n" + "Note: You will be taken to merchant.wmtransfer.com to securely complete the payment.\n" + "</div>\n" + "</div>\n" + "</div>\n" + "<input type=\"hidden\" name=\"LMI_PAYMENT_AMOUNT\" value=" + amount + ">\n" + "<input type=\"hidden\" name=\"LMI_PAYMENT_DESC\" value=" + productDesc + ">\n" + "<input type=\"hidden\" name=\"LMI_PAYMENT_NO\" value=" + paymentNo + ">\n" + "<input type=\"hidden\" name=\"LMI_PAYEE_PURSE\" value=" + wpid + ">\n" + "<input type=\"hidden\" name=\"LMI_PAYMENTFORM_SIGN\" value=" + signature + ">\n" + "<input type=\"hidden\" name=\"TID\" value=" + transactionId + ">\n" + "</form>\n\n" + "</body>\n" + "</html>\n" + "<script type=\"text/javascript\">\n" + "\twindow.onload = function(){\n" + "\t  document.forms['pay'].submit();\n" + "\t}\n" + "</script>\n\n\n"
                val baggage =
                    Intent(dashboardActivity, PaymentActivity::class.java)
                // The Type extra tells the receiving activity which id produced the FormData
                // payload.
                baggage.putExtra("Type", paymentMethodId)
                baggage.putExtra("FormData", formData)
                startActivity(baggage)
            }
            paymentMethodId.equals(Constants.GCASH_ID, false) -> {
                // Reads every value from createPaymentResponse through safe calls, so a missing
                // payment form puts the text null into the form.
                val formData =
                    "<html>\n" + "<body>\n" + " <h3>Please wait loading...</h3>\n" + "<form action=" + createPaymentResponse?.paymentFormUrl + " id=\"pay\" name=\"pay\" class=\"form-horizontal\" method=" + createPaymentResponse?.paymentFormMethod + " role=\"form\"> " + "<div class=\"form-horizontal\" style=\"display:none;\">\n" + "<div class=\"form-group row\">\n" + "<label class=\"col-md-6 col-lg-2 col-form-label\">Selected Credits</label>\n" + "<div class=\"col-md-6 col-lg-4\">\n" + "<input type=\"text\" id=\"prodName\" class=\"form-control\" value=\"Recharge $5.00\" readonly=\"readonly\">\n" + "</div>\n" + "<label class=\"col-md-6 col-lg-2 col-form-label\">Price To Pay</label>\n" + "<div class=\"col-md-6 col-lg-4\">\n" + "<input type=\"text\" id=\"prodPrice\" class=\"form-control\" value=\"$5.00\" readonly=\"readonly\">\n" + "</div>\n" + "</div>\n" + "<div class=\"form-group row\">\n" + "<label class=\"col-md-6 col-lg-2 col-form-label\">&nbsp;</label>\n" + "<div class=\"col-md-6 col-lg-2\">\n" + "<button type=\"submit\" class=\"btn btn-primary\">Pay Now With UnionPay</button>\n" + "</div>\n" + "</div>\n" + "<div class=\"form-group row\">\n" + "<label class=\"col-md-6 col-lg-2 col-form-label\">&nbsp;</label>\n" + "<div class=\"col-md-6 col-lg-10\">\n" + "Note: You will be taken to ww.unionpay.com to securely complete the payment.\n" + "</div>\n" + "</div>\n" + "</div>\n" + "<input id=\"Merchant\" name=\"Merchant\" type=\"hidden\" value=" + createPaymentResponse?.paymentForm?.merchant + ">\n" + "<input  id=\"ProductId\" name=\"ProductId\" type=\"hidden\" value=" + createPaymentResponse?.paymentForm?.productId + "\n" + ">\n" + "<input id=\"TransactionId\" name=\"TransactionId\" type=\"hidden\" value=" + createPaymentResponse?.paymentForm?.transactionId + ">\n" + "</form>\n\n" + "</body>\n" + "</html>\n\n\n" + "<script type=\"text/javascript\">\n" + "\twindow.onload = function(){\n" + "\t  document.forms['pay'].submit();\n" + "\t}\n" + "</script>"
                val baggage =
                    Intent(dashboardActivity, PaymentActivity::class.java)
                baggage.putExtra("Type", paymentMethodId)
                baggage.putExtra("FormData", formData)
                startActivity(baggage)
            }
            paymentMethodId.equals(Constants.PERFECT_MONEY_ID, false) -> {
                // Sends the merchant, price, currency, product number, customer id and transaction
                // id from the payment form as hidden fields, alongside fixed return addresses.
                val formData =
                    "<html>\n" + "<body>\n" + "<div>Please wait loading...</div>\n" + "<form action=" + createPaymentResponse?.paymentFormUrl + " method=" + createPaymentResponse?.paymentFormMethod + " id=\"pay\" name=\"pay\" class=\"form-horizontal\" role=\"form\" style=\"display:none;\">\n" + "<div class=\"form-horizontal\">\n" + "<div class=\"form-group row\">\n" + "<label class=\"col-md-6 col-lg-2 col-form-label\">Selected Credits</label>\n" + "<div class=\"col-md-6 col-lg-4\">\n" + "<input type=\"text\" id=\"prodName\" class=\"form-control\" value=\"Recharge $3.00\" readonly=\"readonly\">\n" + "</div>\n" + "<label class=\"col-md-6 col-lg-2 col-form-label\">Price To Pay</label>\n" + "<div class=\"col-md-6 col-lg-4\">\n" + "<input type=\"text\" id=\"prodPrice\" class=\"form-control\" value=\"$3.00\" readonly=\"readonly\">\n" + "</div>\n" + "</div>\n" + "<div class=\"form-group row\">\n" + "<label class=\"col-md-6 col-lg-2 col-form-label\">&nbsp;</label>\n" + "<div class=\"col-md-6 col-lg-2\">\n" + "<button type=\"submit\" class=\"btn btn-primary\">Pay Now With Perfect Money</button>\n" + "</div>\n" + "</div>\n" + "<div class=\"form-group row\">\n" + "<label class=\"col-md-6 col-lg-2 col-form-label\">&nbsp;</label>\n" + "<div class=\"col-md-6 col-lg-10\">\n" + "Note: You will be taken to www.perfectmoney.is to securely complete the payment.\n" + "</div>\n" + "</div>\n" + "<input type=\"hidden\" name=\"PAYEE_ACCOUNT\" value=" + createPaymentResponse?.paymentForm?.merchantID + ">\n" + "<input type=\"hidden\" name=\"PAYEE_NAME\" value=\"IXNONO\">\n" +
                            "<input type=\"hidden\" name=\"PAYMENT_AMOUNT\" value=" + createPaymentResponse?.paymentForm?.price + ">\n" + "<input type=\"hidden\" name=\"PAYMENT_UNITS\" value=" + createPaymentResponse?.paymentForm?.productCurrency + ">\n" + "<input type=\"hidden\" name=\"PAYMENT_URL\" value=\"https://dashboard.payments.example/buy/perfectmoneypaymentsuccess\">\n" + "<input type=\"hidden\" name=\"PAYMENT_URL_METHOD\" value=\"GET\">\n" + "<input type=\"hidden\" name=\"NOPAYMENT_URL\" value=\"https://dashboard.payments.example/buy/paymentfailure\">\n" + "<input type=\"hidden\" name=\"BAGGAGE_FIELDS\" value=\"ORDER_NUM CUST_NUM\">\n" + "<input type=\"hidden\" name=\"ORDER_NUM\" value=" + createPaymentResponse?.paymentForm?.productNr + ">\n" + "<input type=\"hidden\" name=\"CUST_NUM\" value=" + createPaymentResponse?.paymentForm?.customerId + ">\n" + "<input type=\"hidden\" name=\"PAYMENT_ID\" value=" + createPaymentResponse?.paymentForm?.transactionId + ">\n" + "</div>\n" + "</form>\n\n" + "</body>\n" + "</html><script type=\"text/javascript\">\n" + "\twindow.onload = function(){\n" + "\t  document.forms['pay'].submit();\n" + "\t}\n" + "</script>\n\n\n"
                val baggage =
                    Intent(dashboardActivity, PaymentActivity::class.java)
                baggage.putExtra("Type", paymentMethodId)
                baggage.putExtra("FormData", formData)
                startActivity(baggage)
            }
            paymentMethodId.equals(Constants.PAYEER_ID, false) -> {
                // The last hidden field's name is built from PSID, so for a PSID of X it is
                // form[curr[X]] and carries PSCurrency.
                val formData =
                    "</head><html>\n" + "<body>\n" + "<div>Please wait loading...</div>\n" + "<form action=" + createPaymentResponse?.paymentFormUrl + " method=" + createPaymentResponse?.paymentFormMethod + " id=\"pay\" name=\"pay\" class=\"form-horizontal\" role=\"form\" style=\"display:none;\">\n" + "<div class=\"form-horizontal\">\n" + "<div class=\"form-group row\">\n" + "<label class=\"col-md-6 col-lg-2 col-form-label\">Selected Credits</label>\n" + "<div class=\"col-md-6 col-lg-4\">\n" + "<input type=\"text\" id=\"prodName\" class=\"form-control\" value=\"Recharge $50.00\" readonly=\"readonly\">\n" + "</div>\n" + "<label class=\"col-md-6 col-lg-2 col-form-label\">Price To Pay</label>\n" + "<div class=\"col-md-6 col-lg-4\">\n" + "<input type=\"text\" id=\"prodPrice\" class=\"form-control\" value=\"$50.00\" readonly=\"readonly\">\n" + "</div>\n" + "</div>\n" + "<div class=\"form-group row\">\n" + "<label class=\"col-md-6 col-lg-2 col-form-label\">&nbsp;</label>\n" + "<div class=\"col-md-6 col-lg-2\">\n" + "<button type=\"submit\" name=\"m_process\" class=\"btn btn-primary\">Pay Now With Payeer</button>\n" + "</div>\n" + "</div>\n" + "<div class=\"form-group row\">\n" + "<label class=\"col-md-6 col-lg-2 col-form-label\">&nbsp;</label>\n" + "<div class=\"col-md-6 col-lg-10\">\n" + "Note: You will be taken to payeer.com to securely complete the payment.\n" + "</div>\n" + "</div>\n" + "</div>\n" + "<input type=\"hidden\" name=\"m_shop\" value=" + createPaymentResponse?.paymentForm?.merchantID + ">\n" + "<input type=\"hidden\" name=\"m_orderid\" value=" + createPaymentResponse?.paymentForm?.transactionId + ">\n" + "<input type=\"hidden\" name=\"m_amount\" value=" + createPaymentResponse?.paymentForm?.price + ">\n" + "<input type=\"hidden\" name=\"m_curr\" value=" + createPaymentResponse?.paymentForm?.productCurrency + ">\n" + "<input type=\"hidden\" name=\"m_desc\" value=" + createPaymentResponse?.paymentForm?.productDescription + ">\n" + "<input type=\"hidden\" name=\"m_sign\" value=" + createPaymentResponse?.paymentForm?.signature + ">\n" + "<input type=\"hidden\" name=\"form[ps]\" value=" + createPaymentResponse?.paymentForm?.PSID + ">\n" + "<input type=\"hidden\" name=\"form[curr[" + createPaymentResponse?.paymentForm?.PSID + "]]\" value=" + createPaymentResponse?.paymentForm?.PSCurrency + ">\n" + "</form>\n" + "</body>\n" + "</html><script type=\"text/javascript\">\n" + "\twindow.onload = function(){\n" + "\t  document.forms['pay'].submit();\n" + "\t}\n" + "</script>\n\n\n"
                val baggage =
                    Intent(dashboardActivity, PaymentActivity::class.java)
                baggage.putExtra("Type", paymentMethodId)
                baggage.putExtra("FormData", formData)
                startActivity(baggage)
            }
            // Unlike the earlier branches, these coin ids are compared ignoring case.
            paymentMethodId.equals(Constants.COIN_ID_1, true) || paymentMethodId.equals(
                Constants.COIN_ID_2, true
            ) || paymentMethodId.equals(Constants.COIN_ID_3, true) || paymentMethodId.equals(
                Constants.COIN_ID_4, true
            ) || paymentMethodId.equals(Constants.COIN_ID_5, true) || paymentMethodId.equals(
                Constants.COIN_ID_6, true
            ) || paymentMethodId.equals(Constants.COIN_ID_7, true) || paymentMethodId.equals(
                Constants.COIN_ID_8, true
            ) || paymentMethodId.equals(Constants.COIN_ID_9, true) || paymentMethodId.equals(
                Constants.COIN_ID_10, true
            ) || paymentMethodId.equals(Constants.COIN_ID_11, true) || paymentMethodId.equals(
                Constants.COIN_ID_12, true
            ) -> {
                val baggage =
                    Intent(dashboardActivity, PaymentActivity::class.java)
                baggage.putExtra("Type", paymentMethodId)
                // Here the FormData extra carries the payment URL rather than HTML, so the
                // receiver has to read the payload according to Type.
                baggage.putExtra("FormData", paymentFormUrl)
                startActivity(baggage)
            }
            else -> {
                // Any other id, null included, is handled exactly like the coin ids: the URL is
                // sent as FormData.
                val baggage =
                    Intent(dashboardActivity, PaymentActivity::class.java)
                baggage.putExtra("Type", paymentMethodId)
                baggage.putExtra("FormData", paymentFormUrl)
                startActivity(baggage)
            }
        }
    }
}
