package com.selrevel.refactor.ixnenor

import android.os.Parcel
import android.os.Parcelable
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

/**
 * La idea de esta clase es describir un poco mas los eventos.
 * Tiene unos cuantos atributos opcionales con información del usuario
 * [eventMessage] -> Indica el tipo de evento que estamos recibiendo
 * [user] -> Instancia del usuario que es  [AgoraUser], si queremos proveer
 * de información mas detallada dentro de la notificación
 * [userId] -> Id del usuario, en el caso de no tener el objeto [user], o tener muy
 * poca información sobre este
 * [userName] -> Nombre del usuario, en el caso de no tener el objeto [user], o tener muy
 * poca información sobre este
 */
class IxneNorUiEvent(
    var eventMessage: IxneNorUiEventMessage,
    var user: AgoraUser? = null, var userId: Int = 0, var userName: String = "",
    var isMuted: Boolean = false, var love: String? = null,
    var revenue: String? = null, var topic: String? = null,
    var raiseHandStatus: Int = 1
): Parcelable {

    /**
     * Named CREATOR so the companion is exposed as the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<IxneNorUiEvent> {
        override fun createFromParcel(parcel: Parcel): IxneNorUiEvent {
            // Reads must follow writeToParcel field by field in the same order. valueOf throws if
            // the name is unknown, and the presence flag decides whether an AgoraUser follows.
            return IxneNorUiEvent(
                IxneNorUiEventMessage.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else AgoraUser.CREATOR.createFromParcel(parcel),
                parcel.readInt(), parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<IxneNorUiEvent?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventMessage.name)
        // A local copy lets the smart cast work on the mutable property.
        val user = user
        if (user == null) {
            // A 0 flag means no user data follows, and the reader then yields null.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        parcel.writeInt(userId)
        parcel.writeString(userName)
        // The Boolean is stored as 1/0, and any nonzero value reads back as true.
        parcel.writeInt(if (isMuted) 1 else 0)
        parcel.writeString(love)
        parcel.writeString(revenue)
        parcel.writeString(topic)
        parcel.writeInt(raiseHandStatus)
    }

    override fun describeContents(): Int {
        return 0
    }
}
