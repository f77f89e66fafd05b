package app.home

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.data.host.HostLoginState
import com.alnonix.lmiotappv4.model.Host
import ui.dialog2.attachLifecycle
import com.afollestad.materialdialogs.ModalDialog as AlarmDialogCallback
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import app.device2.HostState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

open class HomeHostFragment : BaseFragment() {

    /**
     * Shared with the parent fragment. requireParentFragment throws if this fragment is not
     * nested.
     */
    val mainViewModel: MainViewModel by viewModels(ownerProducer = { requireParentFragment() })

    var host: Host? = null
    lateinit var hostLoginState: HostState
    private var hostList: List<Host> = emptyList()
    private var selectedHostIndex: Int = 0
    private var showHostMenuFlag: Boolean = false

    protected suspend fun collectLoginState(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        flow: Flow<HostLoginState>
    ) {
        // Collection restarts with a fresh collector each time the lifecycle reaches state, and
        // stops when it falls below it.
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(LoginStateEmitter())
        }
    }

    protected suspend fun collectHostSelection(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        flow: Flow<Host?>
    ) {
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(HostSelectionEmitter())
        }
    }

    protected suspend fun collectViewRefresh(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        flow: Flow<Unit>
    ) {
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(ViewRefreshEmitter())
        }
    }

    protected suspend fun collectHostList(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        flow: Flow<List<Host>>
    ) {
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(HostListEmitter())
        }
    }

    open fun bindHostMenu() {}

    open fun setHost(host: Host?) {
    }

    open fun unSetHost() {}


    open fun switchHost(id: String?) {
    }

    /**
     * 视觉未激活时[onHostRefresh]是无效的
     */
    open fun onHostRefresh() {}



    open fun onHostChanged(message: CharSequence?) {}



    private inner class LoginStateEmitter : FlowCollector<HostLoginState> {

        override suspend fun emit(stat: HostLoginState) = run {
            // Stored before dispatch. hostLoginState is lateinit, so reading it before the first
            // emission throws.
            hostLoginState = stat.state
            val hostCode = stat.hostId
            when (hostLoginState) {
                HostState.LOGGING_HOST -> {
                    onHostChanged(getString(R.string.main_home_host_login_state_logging, hostCode))
                }
                HostState.FAILED_HOST -> {
                    onHostChanged(
                        getString(
                            R.string.main_home_host_login_state_login_failure,
                            hostCode
                        )
                    )
                }
                HostState.EMPTY_HOST -> {
                    onHostChanged(getString(R.string.main_home_host_empty))
                }
                HostState.WAIT_AUTHORIZE_HOST -> {
                    onHostChanged(
                        getString(
                            R.string.main_home_host_login_state_wait_authorize,
                            stat.hostId
                        )
                    )
                }
                HostState.MARK_ERROR_HOST -> {
                    onHostChanged(getString(R.string.main_home_host_login_state_mark_error))
                }
                HostState.PERMISSION_LOSE -> {
                    // Without a host code there is nothing to name or act on, so no dialog is
                    // shown.
                    val lostHostCode = hostCode ?: return@run
                    val dialog = InputDialog(requireActivity(), AlarmDialogCallback)
                    dialog.attachLifecycle(viewLifecycleOwner)
                    dialog.title(R.string.notice)
                    dialog.message(text = getString(R.string.main_home_host_login_state_remove_by_admin,
                        lostHostCode))
                    dialog.positiveButton(R.string.main_home_host_login_state_remove_by_admin_re_register,
                        click = ConfirmHostRemovalAction(this@HomeHostFragment, lostHostCode))
                    dialog.negativeButton(R.string.main_home_host_login_state_remove_by_admin_remove,
                        click = HostRemovalAction(this@HomeHostFragment, lostHostCode))
                    // Not cancelable, so the user must either re-register or remove the host.
                    dialog.cancelable = false
                    dialog.show()

                }
                else -> {

                }
            }

        }

    }

    private inner class HostSelectionEmitter : FlowCollector<Host?> {

        override suspend fun emit(entity: Host?): Unit = run {
            if (entity != null) setHost(entity)
            if (entity == null) unSetHost()
            bindHostMenu()

        }

    }

    private inner class ViewRefreshEmitter : FlowCollector<Unit> {

        override suspend fun emit(value: Unit): Unit = run {
            // Refreshes arriving while the fragment is not added are dropped.
            if (isAdded) onHostRefresh()
        }

    }

    private inner class HostListEmitter : FlowCollector<List<Host>> {

        /**
         * selectedHostIndex holds the list size from the previous emission, so each branch below
         * compares the old size with the new one. Equal sizes change nothing.
         */
        override suspend fun emit(entity: List<Host>) {
            hostList = entity
            val host1Size = entity.size
            val host2Index = selectedHostIndex

            if (host2Index != host1Size) {
                // The first size change after showHostMenuFlag is set is absorbed here, with no
                // switch or clear.
                if (showHostMenuFlag) {
                    showHostMenuFlag = false
                } else if (host2Index == 0 && host1Size == 1) {
                    switchHost(entity[0].id)
                } else if (host2Index > 0 && host1Size != 0 && host1Size < host2Index) {
                    val currentHostId = host?.id
                    val hostIds = entity.map { it.id }
                    val find = hostIds.find { it.equals(currentHostId, false) }
                    if (find.isNullOrEmpty()) switchHost(entity[0].id)
                } else if (host2Index > 0 && host1Size == 0) {
                    mainViewModel.selectHost(null)
                    unSetHost()
                }
            }
            // Always updated, including when a branch above was skipped, so the next emission
            // compares against this size.
            selectedHostIndex = host1Size
        }

    }

}
