/*
 * Lifecycle-bound controller for the meeting QR code screen, adding nothing to BaseController.
 */
package com.galnonia.newsapp.ui.main.fragment.stmine.meeting

import androidx.lifecycle.Lifecycle
import com.galnonia.newsapp.base.BaseController

class MeetingQrCodeController(lifecycle: Lifecycle?) : BaseController(lifecycle)
