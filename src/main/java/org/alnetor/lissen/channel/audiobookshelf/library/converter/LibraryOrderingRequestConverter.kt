package org.alnetor.lissen.channel.audiobookshelf.library.converter

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LibraryOrderingRequestConverter @Inject constructor()
