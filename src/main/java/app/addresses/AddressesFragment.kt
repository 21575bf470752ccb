/*
 * Shows an organization's addresses in a RecyclerView, lets the user add, remove and edit rows,
 * and saves them back to the server. onCreate requests the current addresses. DataStatusProvider
 * fills the adapter from the view model's addresses LiveData, and AddressesObserver reacts to its
 * state LiveData. onActivityCreated wires the adapter and buttons. Save copies each laid-out row's
 * inputs and checked chips into its WorkerItem, turns the items into CompanyData and posts them
 * with the organization id.
 */
package app.addresses

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.dialog.LambdaDispatcher as ClickCallback
import galdavia.organization2.CommonCallback
import app.callback.LanvoNiaViewModel
import app.peldano.ModerationResultHandler
import app.peldano.PaymentController
import galdavia.organization.ViewModelProviderLambda
import app.repository.AppRepository
import app.cabinet.ScreenState
import app.ui.BaseFragment
import app.ui.setClickListener
import app.ui3.viewBinding
import com.google.android.material.chip.Chip
import com.weltevik.managetogether.core.models.CompanyData
import com.weltevik.managetogether.databinding.FragmentPeldaNoModerationAddressesBinding
import ui.workers.ItemViewHolder as OrgModerationUsedAddressViewHolder
import ui.workers.SelectionAdapter
import ui.workers.WorkerItem
import ui.workers.WorkerViewHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AddressesFragment : BaseFragment<ScreenState>()
{
    /**
     * The JvmName rename keeps this property's getter from clashing on the JVM with the
     * getLayoutId() override below, which returns it.
     */
    @get:JvmName("layoutIdValue")
    val layoutId = 2131558572
    override fun getLayoutId() = layoutId
    /**
     * Created in onActivityCreated; the click handler, both observers and showEmptyState read it,
     * so none of them may run before that.
     */
    lateinit var addressesAdapter: SelectionAdapter
    /**
     * Type 0 makes ViewModelFactory resolve a PaymentController for this fragment; NONE skips
     * locking, and the first read happens in onCreate.
     */
    private val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactory(this, ViewModelProviderLambda(this, 0x9), 0)
    )
    val binding: FragmentPeldaNoModerationAddressesBinding by viewBinding(AddressesBindingFactory)
    private val stateObserver = AddressesObserver(fragment = this)
    private val addressesObserver = DataStatusProvider(fragment = this)
    val viewModel: PaymentController
        get() = viewModelLazy.value as PaymentController


    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        addressesAdapter = SelectionAdapter(requireContext(), this);

        with(binding.rvAddresses) {
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = addressesAdapter
        }

        addressesAdapter.selectionListener = AddressesClickHandler(this@AddressesFragment)

        addressesAdapter.itemListener = ClickCallback(this@AddressesFragment, 18);

        // A new blank row has viewType 1, while loaded rows use 0; with three rows it lands at
        // index 3, the index the insert notice reports.
        binding.btnAddAddress.setClickListener {
            addressesAdapter.items.add(
                WorkerItem(viewType = 1)
            );

            addressesAdapter.notifyItemInserted(addressesAdapter.items.size-1);
        }

        binding.btnSave.setClickListener {
            val companies = ArrayList<CompanyData>();
            // isError is the verdict for the row being checked, and hasError records that any row
            // failed; both start false.
            var isError = false;
            var hasError = false;
            // Validation reads live view holders, so only rows currently laid out are found; an
            // off-screen row gives null and keeps its stored details.
            addressesAdapter.items.forEachIndexed() { position, item -> val worker = item as WorkerItem

                val vh = binding.rvAddresses.findViewHolderForAdapterPosition(position);
                val list = ArrayList<Int>();
                // Only WorkerViewHolder rows are validated for an empty address; other bound rows
                // just have their inputs and chips copied.
                if(vh is WorkerViewHolder) {

                    if(worker.details.address.isNullOrEmpty())
                        isError = true
                    else
                        isError = false;
                    if(isError) hasError = true;

                    // Only the entry at position can match, and it is redrawn only when its
                    // showError flag actually flips.
                    addressesAdapter.items.forEachIndexed() { i, item1 -> val worker1 = item1 as WorkerItem

                        if(i == position && worker1.showError != isError) {
                            worker1.showError = isError;
                            addressesAdapter.notifyItemChanged(i)
                        }
                    }
                    worker.details.primaryText = vh.primaryInput.text.toString();
                    worker.details.secondaryText = vh.secondaryInput.text.toString();

                    try {
                        // Each checked chip's tag is parsed as an Int id; an exception, such as a
                        // non-numeric tag, stops the loop for this row and keeps the ids already
                        // added.
                        vh.binding.layoutChips.chipGroup.checkedChipIds.forEach { id ->

                            val chip = vh.itemView.findViewById<Chip>(id);
                            if(chip != null) {
                                list.add(Integer.valueOf(chip.tag.toString()));
                            }
                        }
                    } catch (e: Exception) {}
                }
                else if(vh != null) {
                    // Any bound holder that is not a WorkerViewHolder is cast to the other row
                    // type; a third holder type would throw ClassCastException.
                    vh as OrgModerationUsedAddressViewHolder;

                    worker.details.primaryText = vh.primaryInput.text.toString();
                    worker.details.secondaryText = vh.secondaryInput.text.toString();

                    try {
                        vh.binding.layoutChips.chipGroup.checkedChipIds.forEach { id ->

                            val chip = vh.itemView.findViewById<Chip>(id);
                            if(chip != null) {
                                list.add(Integer.valueOf(chip.tag.toString()));
                            }
                        }
                    } catch (e: Exception) {}
                }
                // Chip ids are replaced only for laid-out rows, so such a row with no checked chip
                // ends up with an empty list.
                if(vh != null) worker.details.chipIds = list

                // isError is set only by WorkerViewHolder rows, so any other row follows the last
                // such row checked, or is added when none came before.
                if(!isError) {

                    // Null title and address become empty strings, null chipIds an empty list, and
                    // isActive is sent as 1 or 0.
                    companies.add(
                        CompanyData(
                            worker.details.latitude,
                            worker.details.longitude,
                            worker.details.title ?: "",
                            worker.details.addressId,
                            worker.details.address ?: "",
                            worker.details.primaryText,
                            worker.details.secondaryText,
                            null, worker.details.chipIds ?: emptyList(),
                            if(worker.details.isActive) 0x1 else 0x0,
                        )
                    )
                }
            }

            // Nothing is sent when any checked row has an empty address.
            if(hasError) return@setClickListener;

            val repository = viewModel.networkRepository;
            val data = hashMapOf<String, Any>(
                "org_addresses" to companies,
                "org_uuid" to viewModel.orgId,
            );

            // The call runs on an IO thread with callbacks on the main thread; subscription,
            // success and failure each go to a callback built over the view model.
            val disposable = repository.api.saveOrganizationAddresses(data, repository.preferences.token(), AppRepository.appInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(
                    LanvoNiaViewModel(ModerationResultHandler(viewModel, 4), 26)
                )
                .subscribe(
                    LanvoNiaViewModel(ModerationResultHandler(viewModel, 5), 27),
                    LanvoNiaViewModel(ModerationResultHandler(viewModel, 6), 28)
                );
            viewModel.addDisposable(disposable);
        }

        // Bound to viewLifecycleOwner so delivery stops when the view is destroyed; they are
        // attached after the adapter exists because both observers use it.
        viewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver);
        viewModel.addresses.observe(viewLifecycleOwner, addressesObserver);
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val repository = viewModel.networkRepository
        // The addresses are requested once per fragment creation, before any view exists; success
        // and failure go to callbacks built over the view model and a CommonCallback.
        val disposable = repository.api.getOrganizationAddresses(viewModel.orgId, repository.preferences.token(), AppRepository.appInfo())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                LanvoNiaViewModel(
                    ModerationResultHandler(
                        viewModel,
                        9
                    ),
                    20
                ),
                LanvoNiaViewModel(
                    CommonCallback(0x7),
                    21
                )
            )
        viewModel.addDisposable(disposable)
    }

    /** The organization has no addresses yet: the list is emptied and any progress closed. */
    fun showEmptyState(context: android.content.Context) {
        dismissDialog()
        addressesAdapter.items.clear()
        addressesAdapter.notifyDataSetChanged()
    }

    /** The addresses have loaded: the progress is closed. */
    fun hideLoading() {
        dismissDialog()
    }

    companion object {}
}
