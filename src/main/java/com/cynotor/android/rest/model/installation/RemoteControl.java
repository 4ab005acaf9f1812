/*
 * A mutable Gson bean holding the remote's command type, model name and photo key, each null until
 * set. The photo key's JSON name is fixed by @SerializedName, so renaming that field keeps the
 * name on the wire.
 */
package com.cynotor.android.rest.model.installation;

import com.google.gson.annotations.SerializedName;

/**
 * The AC's remote control as given in the AC specs.
 */
public class RemoteControl {

    /**
     * Picks which of the two CommandTypeEnum ways this remote uses.
     */
    private CommandTypeEnum commandType;
    private String modelName;
    @SerializedName("photoS3Key")
    private String photoS3Key;

    public CommandTypeEnum getCommandType() {
        return commandType;
    }

    public void setCommandType(CommandTypeEnum commandType) {
        this.commandType = commandType;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getPhotoS3Key() {
        return photoS3Key;
    }

    public void setPhotoS3Key(String photoS3Key) {
        this.photoS3Key = photoS3Key;
    }
}
