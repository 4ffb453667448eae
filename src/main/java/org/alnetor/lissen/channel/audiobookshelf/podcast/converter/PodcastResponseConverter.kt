package org.alnetor.lissen.channel.audiobookshelf.podcast.converter

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PodcastResponseConverter @Inject constructor()
