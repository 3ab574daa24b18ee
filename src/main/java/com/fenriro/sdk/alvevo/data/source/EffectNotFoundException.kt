package com.fenriro.sdk.alvevo.data.source

/** No effect is stored locally under the requested name. */
class EffectNotFoundException : Exception("Effect not found")
