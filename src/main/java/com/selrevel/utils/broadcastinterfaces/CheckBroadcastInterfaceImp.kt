/*
 * Reports whether a "checked" local broadcast has arrived and keeps the room it carried. attach
 * stores the context and subscribes to the owner's lifecycle; each ON_RESUME registers the
 * receiver for "checked", and ON_PAUSE unregisters it. sendCheck sends "check" through the
 * manager, which stays null until the first resume after attach, so earlier calls do nothing. The
 * receiver's answer and test both write the shared checked flag.
 */
package com.selrevel.utils.broadcastinterfaces

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selrevel.refactor.model.data.api.dto.ixnenor.Room

import java.util.concurrent.atomic.AtomicBoolean

import app.chat.listeners.JsonParser
import app.predicate.BooleanPredicate

class CheckBroadcastInterfaceImp : BooleanPredicate, LifecycleEventObserver {

    var broadcastManager: LocalBroadcastManager? = null
    private var context: Context? = null
    /**
     * Written by the receiver and by test, and read by test.
     */
    private var checked = AtomicBoolean(false)
    private var registered = false

    var room: Room? = null
        private set(value) {
            field = value
        }

    // Receives the "checked" answer and stores the room it carries, or an empty room if it can't be parsed.
    private var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            checked.set(true)
            // A missing "ROOM" extra becomes an empty string for the parser; a null parse result
            // leaves room as a fresh Room.
            room = JsonParser.fromJson(intent!!.getStringExtra("ROOM") ?: "", Room::class.java, "CheckBroadcastInterfaceImp.Room.31") ?: Room()
        }
    }

    fun sendCheck() {
        broadcastManager?.let {
            // sendBroadcastSync does not return until the receivers of "check" have run.
            it.sendBroadcastSync(Intent("check"))
        }
    }

    // The receiver is registered only while the owner is resumed.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                context?.let {
                    if (!registered) {
                        // The manager is kept after ON_PAUSE, so sendCheck still sends while the
                        // receiver is unregistered.
                        broadcastManager = LocalBroadcastManager.getInstance(context!!)
                        broadcastManager!!.registerReceiver(receiver, IntentFilter("checked"))
                        registered = true
                    }
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                broadcastManager?.let {
                    if (registered) {
                        broadcastManager!!.unregisterReceiver(receiver)
                        registered = false
                    }
                }
            }
            else -> {}
        }
    }

    fun attach(owner: LifecycleOwner, context: Context) {
        this.context = context
        owner.lifecycle.addObserver(this)
    }

    /**
     * With null, the flag is only read; test(false) clears it and returns false until another
     * "checked" broadcast arrives.
     */
    override fun test(b: Boolean?): Boolean {
        b?.let {
            checked.set(it)
        }
        return checked.get()
    }


}
