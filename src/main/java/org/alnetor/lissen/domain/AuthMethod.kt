/*
 * Two ways of authenticating, named CREDENTIALS and O_AUTH.
 */
package org.alnetor.lissen.domain

enum class AuthMethod {
  CREDENTIALS,
  O_AUTH,
}
