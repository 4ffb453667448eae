/*
 * Turns a download's cache state into display text; only the caching state carries a number, its
 * progress as a percentage.
 */
package org.alnetor.lissen.ui.screens.downloads

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlin.math.roundToInt
import org.alnetor.lissen.R
import org.alnetor.lissen.domain.CacheState
import org.alnetor.lissen.domain.CacheStatus

/**
 * Where a download stands, as the screens show it.
 */
@Composable
fun cacheStateText(state: CacheState): String =
  when (state.status) {
    // Progress is taken as a fraction and rounded, e.g. 0.456 times 100 is 45.6, which shows as
    // 46.
    CacheStatus.Caching -> stringResource(R.string.download_state_caching, (state.progress * 100).roundToInt())
    CacheStatus.Completed -> stringResource(R.string.download_state_completed)
    CacheStatus.Error -> stringResource(R.string.download_state_error)
  }
