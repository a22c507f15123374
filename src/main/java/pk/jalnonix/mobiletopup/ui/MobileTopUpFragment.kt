/*
 * Connects the top-up form to the TopUpScreenViewModel held by MobileTopupViewModel. onCreateView
 * wires the radio group, both spinners, the number field and the proceed button to that model. It
 * also observes the model's screen data, errors, loading flag and login request. Each screen-data
 * emission goes to onData, which chooses the prepaid or postpaid network list and refills the
 * spinners through pickNetwork. onData then acts once on a proceed flag: prepaid opens
 * InvoiceActivity, and postpaid adds a bill fragment. networks and amounts remember the lists last
 * bound, so an adapter is rebuilt only when a new list object arrives.
 */
package pk.jalnonix.mobiletopup.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import pk.jalnonix.InvoiceActivity
import pk.jalnonix.LoginActivityMain
import pk.jalnonix.R
import pk.jalnonix.activities.MainActivityMaterial
import pk.jalnonix.databinding.FragmentMobileTopUpBinding
import pk.jalnonix.mobiletopup.vm.MobileTopupViewModel
import pk.jalnonix.more_feature.BillPaymentInvoiceModel
import pk.jalnonix.more_feature.billPaymentsFeature.BillPaymentActivity
import pk.jalnonix.more_feature.topup_screen.model.Data
import pk.jalnonix.more_feature.topup_screen.model.TopUpCategory
import pk.jalnonix.more_feature.topup_screen.model.TopUpNetworkAmountModel
import pk.jalnonix.more_feature.topup_screen.view_model.ExternalBillInfoFragment

/**
 * Top-up tab of the home screen: prepaid or postpaid, network, amount and number on the
 * fragment_mobile_top_up form. A prepaid top-up is held and opens InvoiceActivity; a postpaid
 * number opens its bill (ExternalBillInfoFragment) over the home screen.
 */
class MobileTopUpFragment : DaggerFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created in onCreate; every listener reaches the form state through vm.topUp.
     */
    private lateinit var vm: MobileTopupViewModel

    private lateinit var binding: FragmentMobileTopUpBinding

    /**
     * These are the lists currently shown in the two spinners. Spinner positions index into them,
     * and onData and pickNetwork compare them by identity.
     */
    private var networks: List<TopUpCategory> = emptyList()
    private var amounts: List<TopUpNetworkAmountModel> = emptyList()

    /**
     * Kept so that onDestroyView can detach it. loading is a data binding observable, not
     * LiveData, so it is not removed with the view lifecycle.
     */
    private var loadingCallback: Observable.OnPropertyChangedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // factory is injected in onAttach, before this runs.
        vm = ViewModelProviders.of(this, factory).get(MobileTopupViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMobileTopUpBinding.inflate(inflater, container, false)
        // Lets binding expressions in the layout observe LiveData on this fragment's lifecycle.
        binding.lifecycleOwner = this
        val topUp = vm.topUp
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            topUp.onSplitTypeChanged(group, checkedId)
        }
        binding.spNetwork.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // This guard skips a position that is past the list currently bound, so a stale
                // index cannot throw.
                if (position < networks.size) pickNetwork(networks[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spAmount.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // With ?., no amount is stored while the screen data has not arrived yet.
                if (position < amounts.size) topUp.topUpScreenData.value?.selectedAmount = amounts[position].amount
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.etMobileTextEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // This comparison skips changes that already match the model. For example, when onData
            // clears the field with setText(""), phoneNo is "" and the text is "", so
            // onEditTextChanged is not called again.
            override fun afterTextChanged(s: Editable?) {
                val data = topUp.topUpScreenData.value
                if (data != null && s.toString() != data.phoneNo) topUp.onEditTextChanged(s.toString())
            }
        })
        binding.movieDetailsLayout.setOnClickListener {
            // Nothing to send before the networks have come.
            if (topUp.topUpScreenData.value != null) topUp.onClickProceed()
        }
        // loading holds a View visibility value. It is copied now and again on every change.
        binding.wait.visibility = topUp.loading.get()
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.wait.visibility = topUp.loading.get()
            }
        }
        loadingCallback = callback
        topUp.loading.addOnPropertyChangedCallback(callback)
        // These observers use viewLifecycleOwner, so they end with the view, unlike the loading
        // callback.
        topUp.topUpScreenData.observe(viewLifecycleOwner, Observer { onData(it) })
        topUp.errorModelMutableLiveData.observe(viewLifecycleOwner, Observer { error ->
            if (error != null) showError(error.message)
        })
        topUp.openLoginScreen.observe(viewLifecycleOwner, Observer<Any?> { open ->
            if (open == true) {
                // The flag is reset before login starts, so the stored true does not reopen login
                // when a recreated view observes again.
                topUp.openLoginScreen.value = false
                val login = Intent(activity, LoginActivityMain::class.java)
                login.putExtra("fromMobileTopUp", true)
                startActivity(login)
            }
        })
        return binding.root
    }

    override fun onDestroyView() {
        // The callback refers to the binding of the view being destroyed. If it stayed attached,
        // later loading changes would write to a dead view.
        loadingCallback?.let { vm.topUp.loading.removeOnPropertyChangedCallback(it) }
        loadingCallback = null
        super.onDestroyView()
    }

    private fun onData(data: Data?) {
        if (data == null) return
        // A successful emission hides any earlier error text.
        binding.errorscreen.visibility = View.GONE
        binding.llAmount.visibility = if (data.isTopUp_type_prepaid) View.VISIBLE else View.GONE
        // Switching prepaid / postpaid clears the number.
        if (data.phoneNo.isEmpty() && binding.etMobileTextEdittext.text?.isNotEmpty() == true) {
            binding.etMobileTextEdittext.setText("")
        }
        // Postpaid uses topUpPostPaidCategory unless it is null or empty; then it falls back to
        // topUpCategory. For example, postpaid with an empty postpaid list shows the prepaid
        // networks.
        val list = if (data.isTopUp_type_prepaid || data.topUpPostPaidCategory.isNullOrEmpty())
            data.topUpCategory ?: emptyList() else data.topUpPostPaidCategory
        // The adapter is rebuilt only for a new list object. Because of this, repeated emissions
        // of the same data keep the user's spinner choice.
        if (list !== networks) {
            networks = list
            binding.spNetwork.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                networks.map { it.name })
            if (networks.isNotEmpty()) pickNetwork(networks[0])
        }
        // Each proceed flag is cleared before acting, so the next emission of the same data does
        // not open the screen twice.
        if (data.isProceedBtnClicked) {
            data.isProceedBtnClicked = false
            openInvoice()
        }
        if (data.isProceedBtnClickedWithPostPaid) {
            data.isProceedBtnClickedWithPostPaid = false
            openPostpaidBill(data)
        }
    }

    /** The network picked: its amounts fill the amount spinner, the first one chosen. */
    private fun pickNetwork(network: TopUpCategory) {
        val topUp = vm.topUp
        topUp.topUpCategoryMutableLiveData.value = network
        val data = topUp.topUpScreenData.value
        data?.selectedTopUpCategory = network
        data?.biller_code = network.billerCode
        data?.telcoMsg = network.telcoMsg
        // If amountList is null, amounts becomes an empty list, which never matches. The amount
        // adapter is then rebuilt on every pick of that network.
        if (amounts !== network.amountList) {
            amounts = network.amountList ?: emptyList()
            binding.spAmount.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                amounts.map { it.amount })
            if (amounts.isNotEmpty()) data?.selectedAmount = amounts[0].amount
        }
    }

    /**
     * Invoice data comes from the top-up model. The extras mark the invoice as a held third-party
     * prepaid payment.
     */
    private fun openInvoice() {
        val intent = Intent(activity, InvoiceActivity::class.java)
        intent.putExtra("invoiceData", vm.topUp.invoiceData)
        intent.putExtra(BillPaymentActivity.IS_THIRD_PARTY_HOLD, true)
        intent.putExtra(BillPaymentActivity.BILL_PAYMENT_TYPE_KEY, BillPaymentActivity.BILL_PAYMENT_TYPE_PREPAID)
        startActivity(intent)
    }

    /** A postpaid number has a bill to pay: it is fetched and shown over the home screen. */
    private fun openPostpaidBill(data: Data) {
        val network = vm.topUp.topUpCategoryMutableLiveData.value
        // If no network has been selected, a prompt is shown and nothing opens.
        if (network == null) {
            Toast.makeText(activity, R.string.topup_choose_network, Toast.LENGTH_SHORT).show()
            return
        }
        val model = BillPaymentInvoiceModel()
        model.service = "Top Up"
        model.biller_company = network.name
        model.biller_code = network.billerCode
        // The fragment is added only when the host is a MainActivityMaterial; any other host makes
        // the cast null and nothing is shown.
        model.consumer_number = data.phoneNo
        (activity as? MainActivityMaterial)?.addFragment(R.id.categoryRoot,
            ExternalBillInfoFragment.getInstance(model), "ExternalBillInfoFragment", "ExternalBillInfoFragment")
    }

    private fun showError(message: String?) {
        // The text is set only if errorscreen is a TextView. A null or empty message shows the
        // generic error string instead.
        binding.errorscreen.visibility = View.VISIBLE
        (binding.errorscreen as? TextView)?.text =
            if (message.isNullOrEmpty()) getString(R.string.something_wrong) else message
    }

    companion object {
        fun newInstance() = MobileTopUpFragment()
    }
}
