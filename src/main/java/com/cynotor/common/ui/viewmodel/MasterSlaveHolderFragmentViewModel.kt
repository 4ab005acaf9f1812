/*
 * View model keeping a private LiveData flag for showMasterSlave, created through
 * withInitialValue(false).
 */
package com.cynotor.common.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cynotor.common.util.withInitialValue

class MasterSlaveHolderFragmentViewModel : ViewModel() {

    private val showMasterSlave = MutableLiveData<Boolean>().withInitialValue(false)
}
