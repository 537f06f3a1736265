/*
 * Runnable, posted by SpecialNoteLayer.scheduleNote to the main handler, that shows the layer's
 * note view for one stage with a given start time and duration.
 */
package com.belrenor.adlayer;

public final class DelayedNoteTask implements Runnable {
   public final int stage;
   public final long duration;
   public final SpecialNoteLayer owner;
   public final long startTime;

   public DelayedNoteTask(SpecialNoteLayer owner, int stage, long startTime, long duration) {
      this.owner = owner;
      this.stage = stage;
      this.startTime = startTime;
      this.duration = duration;
   }

   @Override
   public final void run() {
      if (this.owner.specialNoteView != null) {
         // A detached view is set up and added to the layer's container. An attached view is
         // restarted only for stage 7, when end-card notes are supported and it has not been shown
         // yet; otherwise nothing happens.
         if (this.owner.specialNoteView.getParent() == null) {
            this.owner.specialNoteView.initSetting(this.owner.container, this.stage, new NoteSettingCallback(this), this.startTime, this.duration);
            this.owner.container.addView(this.owner.specialNoteView);
         } else if (this.stage == 7 && com.belrenor.adtouch.AdUtils.supportsEndcardNote(this.owner.ad, this.owner.adSpec) && !this.owner.specialNoteView.hasBeenShow()) {
            this.owner.specialNoteView.pause();
            this.owner.specialNoteView.reset(this.stage, this.startTime, this.duration);
            this.owner.specialNoteView.resume();
         }
      }

   }
}
