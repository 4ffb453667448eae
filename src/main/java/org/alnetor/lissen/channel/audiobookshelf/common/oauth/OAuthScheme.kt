/*
 * Three string constants for OAuth code: a scheme, a host and a client name.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.oauth

const val AuthScheme = "lissen"
const val AuthHost = "oauth"
const val AuthClient = "lissen_app"
