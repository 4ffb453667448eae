package org.alnetor.lissen.channel.common

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OAuthContextCache @Inject constructor()
