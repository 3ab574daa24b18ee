/*
 * Holds the voice repository privately, and no member uses it.
 */
package app.di

import app.ixnenor.VoiceRepository

class VoiceServiceUseCase(private val voiceServiceRepository: VoiceRepository)
