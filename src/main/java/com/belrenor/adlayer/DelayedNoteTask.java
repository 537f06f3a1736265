package com.belrenor.adlayer;

/**
 * Runnable that attaches or restarts the owner's special note view on the thread that runs it. It
 * is posted to the main handler by scheduleNote, so the view calls here happen on the main thread.
 */
public final class DelayedNoteTask implements Runnable {
   public final int action;
   public final long duration;
   public final SpecialNoteLayer owner;
   public final long startTime;

   public DelayedNoteTask(SpecialNoteLayer owner, int action, long startTime, long duration) {
      this.owner = owner;
      this.action = action;
      this.startTime = startTime;
      this.duration = duration;
   }

   @Override
   public final void run() {
      if (this.owner.specialNoteView != null) {
         // The first run attaches the view. Later runs only restart it, and only for stage 7 while
         // the note has not been shown yet.
         if (this.owner.specialNoteView.getParent() == null) {
            this.owner.specialNoteView.initSetting(this.owner.container, this.action, new NoteSettingCallback(this), this.startTime, this.duration);
            this.owner.container.addView(this.owner.specialNoteView);
         } else if (this.action == 7 && com.belrenor.adtouch.AdUtils.supportsEndcardNote(this.owner.ad, this.owner.adSpec) && !this.owner.specialNoteView.hasBeenShow()) {
            this.owner.specialNoteView.pause();
            this.owner.specialNoteView.reset(this.action, this.startTime, this.duration);
            this.owner.specialNoteView.resume();
         }
      }

   }
}
