package org.alnetor.lissen.channel.audiobookshelf.common.converter

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectionInfoResponseConverter @Inject constructor()
