/*
 * Shows the sign-in form and mirrors LoginViewModel: host, username, password, login state and
 * offered auth methods are collected as state. Each field writes back through its setter, and the
 * buttons call login or startOAuth. Once the state becomes Success, onLoggedIn runs. A failed
 * OpenID attempt arrives as an ApiError name in the activity's intent; it is read once, removed
 * and passed to the view model, which turns it into the error state shown at the bottom.
 */
package org.alnetor.lissen.ui.screens.login

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import org.alnetor.lissen.R
import org.alnetor.lissen.channel.audiobookshelf.common.oauth.AudiobookshelfOAuthCallbackActivity
import org.alnetor.lissen.channel.common.ApiError
import org.alnetor.lissen.domain.AuthMethod
import org.alnetor.lissen.ui.screens.common.makeText
import org.alnetor.lissen.viewmodel.LoginViewModel
import org.alnetor.lissen.viewmodel.LoginViewModel.LoginState

/**
 * Draws the form from view-model state only; nothing typed is held locally, so the view model owns
 * every value.
 */
@Composable
fun LoginScreen(
  onLoggedIn: () -> Unit,
  viewModel: LoginViewModel = viewModel(),
) {
  val context = LocalContext.current
  val host by viewModel.host.collectAsState()
  val username by viewModel.username.collectAsState()
  val password by viewModel.password.collectAsState()
  val loginState by viewModel.loginState.collectAsState()
  val authMethods by viewModel.authMethods.collectAsState()

  // Keyed on loginState, so it runs on each change of state and calls onLoggedIn when the new
  // state is Success. If the screen enters composition again while the state is still Success, the
  // effect runs again and calls onLoggedIn again.
  LaunchedEffect(loginState) {
    if (loginState is LoginState.Success) onLoggedIn()
  }

  // The error of a failed OpenID sign-in shows once: it is taken from the intent.
  LaunchedEffect(Unit) {
    // The intent is reached only when LocalContext is the Activity itself; for any other context
    // nothing is read.
    val intent = (context as? Activity)?.intent
    intent?.getStringExtra(AudiobookshelfOAuthCallbackActivity.EXTRA_LOGIN_ERROR)?.let {
      // The extra is removed before reporting, so a later run of this effect against the same
      // intent finds nothing and does not show the error twice.
      intent.removeExtra(AudiobookshelfOAuthCallbackActivity.EXTRA_LOGIN_ERROR)
      // ApiError.valueOf throws if the string matches no constant name exactly, so the extra must
      // carry an ApiError name.
      viewModel.onOAuthFailed(ApiError.valueOf(it))
    }
  }

  Column(
    modifier = Modifier.fillMaxSize().padding(24.dp),
    verticalArrangement = Arrangement.spacedBy(12.dp),
  ) {
    Text(
      text = stringResource(R.string.login_screen_title),
      style = MaterialTheme.typography.headlineMedium,
    )
    OutlinedTextField(
      value = host,
      onValueChange = viewModel::setHost,
      label = { Text(stringResource(R.string.login_screen_server_url_hint)) },
      singleLine = true,
      modifier = Modifier.fillMaxWidth(),
    )
    OutlinedTextField(
      value = username,
      onValueChange = viewModel::setUsername,
      label = { Text(stringResource(R.string.login_screen_login_hint)) },
      singleLine = true,
      modifier = Modifier.fillMaxWidth(),
    )
    OutlinedTextField(
      value = password,
      onValueChange = viewModel::setPassword,
      label = { Text(stringResource(R.string.login_screen_password_hint)) },
      singleLine = true,
      visualTransformation = PasswordVisualTransformation(),
      modifier = Modifier.fillMaxWidth(),
    )
    // Both buttons are disabled only while Loading, which keeps a second request from starting
    // during one in flight. Idle, Error and Success states leave them enabled.
    Button(
      onClick = viewModel::login,
      enabled = loginState != LoginState.Loading,
      modifier = Modifier.fillMaxWidth(),
    ) {
      Text(stringResource(R.string.login_screen_connect_button))
    }
    // The OpenID button is shown only when O_AUTH is among the methods the view model reports.
    if (AuthMethod.O_AUTH in authMethods) {
      OutlinedButton(
        onClick = viewModel::startOAuth,
        enabled = loginState != LoginState.Loading,
        modifier = Modifier.fillMaxWidth(),
      ) {
        Text(stringResource(R.string.login_screen_openid_button))
      }
    }
    // loginState is copied into a local val because a delegated property cannot be smart cast, and
    // the Error branch needs state.message.
    when (val state = loginState) {
      is LoginState.Loading -> CircularProgressIndicator()
      is LoginState.Error ->
        Text(
          text = state.message.makeText(context),
          color = MaterialTheme.colorScheme.error,
        )
      else -> Unit
    }
  }
}
