/*
 * Loads a page of notifications, deletes one by id and marks all as read, each through
 * ProfileRepository, with every call's state published in its own LiveData. All three methods
 * share one pattern: an offline check that posts an error and stops, then a loading state set on
 * the main thread, then success with the response body or a generic error. A response whose code
 * equals Constants.SESSION_EXPIRE_CODE posts nothing, which leaves that LiveData at loading.
 * Exceptions are logged before the error is posted.
 */
package com.ixnono.app.ui.dashboard.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnono.app.data.repository.ProfileRepository
import com.ixnono.app.data.responses.notification.NotificationResponse
import com.ixnono.app.data.responses.notification.ReadAllNotification
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource
import com.ixnono.app.utils.Constants
import javax.inject.Inject
import kotlinx.coroutines.launch

class NotificationsViewModel @Inject constructor(
    private val repository: ProfileRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    private val _notificationListResponse = MutableLiveData<Resource<NotificationResponse>>()
    val notificationListResponse: LiveData<Resource<NotificationResponse>> get() = _notificationListResponse

    private val _removeNotificationResponse = MutableLiveData<Resource<NotificationResponse>>()
    val removeNotificationResponse: LiveData<Resource<NotificationResponse>> get() = _removeNotificationResponse

    private val _readAllNotification = MutableLiveData<Resource<ReadAllNotification>>()
    val readAllNotification: LiveData<Resource<ReadAllNotification>> get() = _readAllNotification

    /**
     * page and pageSize go to the repository unchanged as strings; this method neither checks nor
     * computes them.
     */
    fun getNotificationList(page: String, pageSize: String) = viewModelScope.launch {
        if (!networkHelper.isNetworkConnected()) {
            _notificationListResponse.postValue(Resource.error("The internet connection appears to be offline",null))
            return@launch
        }
        // Uses value rather than postValue, so loading is delivered immediately, before the
        // network call begins.
        _notificationListResponse.value = Resource.loading(null)
        try {
            val response = repository.getNotificationList(page, pageSize)
            if (response.isSuccessful) {
                _notificationListResponse.postValue(Resource.success(response.body()))
            } else {
                // No error is posted for 401 responses
                if (response.code() != Constants.SESSION_EXPIRE_CODE) {
                    _notificationListResponse.postValue(Resource.error("Something went wrong", null))
                }
            }
        } catch (exception: Exception) {
            // The stack trace only goes to standard error; observers receive just the generic
            // message below.
            exception.printStackTrace()
            _notificationListResponse.postValue(Resource.error("Something went wrong", null))
        }
    }

    /**
     * The result has the same NotificationResponse type as the list call but goes to a separate
     * LiveData, so a delete does not overwrite the displayed list state.
     */
    fun removeNotification(messageId: String) = viewModelScope.launch {
        if (!networkHelper.isNetworkConnected()) {
            _removeNotificationResponse.postValue(Resource.error("The internet connection appears to be offline",null))
            return@launch
        }
        _removeNotificationResponse.value = Resource.loading(null)
        try {
            val response = repository.removeNotification(messageId)
            if (response.isSuccessful) {
                _removeNotificationResponse.postValue(Resource.success(response.body()))
            } else {
                // Same session-expiry rule as the list call: a matching code leaves
                // removeNotificationResponse at loading with no error.
                if (response.code() != Constants.SESSION_EXPIRE_CODE) {
                    _removeNotificationResponse.postValue(
                        Resource.error(
                            "Something went wrong",
                            null
                        )
                    )
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            _removeNotificationResponse.postValue(Resource.error("Something went wrong", null))
        }
    }

    /**
     * Each call launches a new coroutine, so repeated taps send repeated requests and each one
     * posts its own result.
     */
    fun readAllNotification() = viewModelScope.launch {
        if (!networkHelper.isNetworkConnected()) {
            _readAllNotification.postValue(Resource.error("The internet connection appears to be offline",null))
            return@launch
        }
        _readAllNotification.value = Resource.loading(null)
        try {
            val response = repository.getReadAll()
            if (response.isSuccessful) {
                _readAllNotification.postValue(Resource.success(response.body()))
            } else {
                if (response.code() != Constants.SESSION_EXPIRE_CODE) {
                    _readAllNotification.postValue(Resource.error("Something went wrong", null))
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            _readAllNotification.postValue(Resource.error("Something went wrong", null))
        }
    }
}
