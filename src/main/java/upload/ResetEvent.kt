package upload

/** Brings the picture strip back to its start before new picks are added. */
class ResetEvent
