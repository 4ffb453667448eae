package org.alnetor.lissen.content

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LissenDataManagementActivity : Hilt_LissenDataManagementActivity()
