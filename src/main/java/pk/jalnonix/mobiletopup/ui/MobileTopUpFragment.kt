package pk.jalnonix.mobiletopup.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import pk.jalnonix.databinding.FragmentMobileTopUpBinding
import pk.jalnonix.mobiletopup.vm.MobileTopupViewModel

/**
 * Top-up tab of the home screen: shows the fragment_mobile_top_up form.
 */
class MobileTopUpFragment : DaggerFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var vm: MobileTopupViewModel

    private lateinit var binding: FragmentMobileTopUpBinding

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
        binding.lifecycleOwner = this
        return binding.root
    }

    companion object {
        fun newInstance() = MobileTopUpFragment()
    }
}
