/*
 * Holds the login form as state and checks it before signing in with a user name and password,
 * reporting each stage through loginState. Each change to the host starts a lookup of that
 * server's sign-in methods, and a newer host cancels the lookup still running for an older one.
 * Every use of the host first trims spaces and all trailing slashes. OpenID sign-in leaves the app
 * through the provider, and its failure comes back through onOAuthFailed.
 */
package org.alnetor.lissen.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.alnetor.lissen.channel.common.ApiError
import org.alnetor.lissen.channel.common.ApiResult
import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.domain.AuthMethod
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
  private val preferences: LissenSharedPreferences,
  private val mediaChannel: LissenMediaProvider,
) : ViewModel() {
  /**
   * The saved host and user name fill the form, or an empty string if none is saved. The password
   * is never filled in.
   */
  private val _host = MutableStateFlow(preferences.getHost() ?: "")
  val host: StateFlow<String> = _host.asStateFlow()

  private val _username = MutableStateFlow(preferences.getUsername() ?: "")
  val username: StateFlow<String> = _username.asStateFlow()

  private val _password = MutableStateFlow("")
  val password: StateFlow<String> = _password.asStateFlow()

  /**
   * Idle until the first sign-in attempt, then Loading, then Success or Error.
   */
  private val _loginState = MutableStateFlow<LoginState>(LoginState.Idle)
  val loginState: StateFlow<LoginState> = _loginState.asStateFlow()

  private val _authMethods = MutableStateFlow<List<AuthMethod>>(emptyList())
  val authMethods: StateFlow<List<AuthMethod>> = _authMethods.asStateFlow()

  init {
    viewModelScope.launch {
      // collectLatest cancels the previous lookup when the host changes, so an old answer cannot
      // overwrite a newer one. The list is cleared first, so methods of an earlier host never show
      // while loading or for an empty host. The host's first value, the saved one, is also looked
      // up at once.
      _host.collectLatest { typed ->
        _authMethods.value = emptyList()
        // For example, " host// " becomes host.
        val host = typed.trim().trimEnd('/')
        if (host.isEmpty()) return@collectLatest

        val result = withContext(Dispatchers.IO) { mediaChannel.fetchAuthMethods(host) }
        // A failed lookup shows the same empty list as a server that offers no methods.
        _authMethods.value = (result as? ApiResult.Success)?.data ?: emptyList()
      }
    }
  }

  fun setHost(host: String) {
    _host.value = host
  }

  fun setUsername(username: String) {
    _username.value = username
  }

  fun setPassword(password: String) {
    _password.value = password
  }

  /**
   * Fields are checked in the order host, user name, password, and only the first missing one is
   * reported; with both host and password blank, the error is MissingCredentialsHost. The password
   * is not trimmed, so a password of spaces counts as entered.
   */
  fun login() {
    val host = _host.value.trim().trimEnd('/')
    val username = _username.value.trim()
    val password = _password.value

    val missing =
      when {
        host.isEmpty() -> ApiError.MissingCredentialsHost
        username.isEmpty() -> ApiError.MissingCredentialsUsername
        password.isEmpty() -> ApiError.MissingCredentialsPassword
        else -> null
      }
    if (missing != null) {
      _loginState.value = LoginState.Error(missing)
      return
    }

    // Set before the request starts, so the screen can show progress at once.
    _loginState.value = LoginState.Loading
    viewModelScope.launch {
      val result = withContext(Dispatchers.IO) { mediaChannel.authorize(host, username, password) }

      _loginState.value =
        when (result) {
          is ApiResult.Success -> LoginState.Success
          is ApiResult.Error -> LoginState.Error(result.code)
        }
    }
  }

  /**
   * Leaves for the server's OpenID sign-in in the browser; its redirect comes back to the app.
   */
  fun startOAuth() {
    // The host is normalized as in login.
    mediaChannel.startOAuth(_host.value.trim().trimEnd('/'))
  }

  /**
   * Lets the screen that receives the browser redirect report a failed OpenID sign-in through the
   * same state as a failed login.
   */
  fun onOAuthFailed(error: ApiError) {
    _loginState.value = LoginState.Error(error)
  }

  sealed class LoginState {
    data object Idle : LoginState()

    data object Loading : LoginState()

    data object Success : LoginState()

    /**
     * Carries the ApiError itself, and the screen turns it into text.
     */
    data class Error(
      val message: ApiError,
    ) : LoginState()
  }
}
