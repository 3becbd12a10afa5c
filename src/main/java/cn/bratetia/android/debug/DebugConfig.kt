package cn.bratetia.android.debug

/**
 * Copies the builder's values once, so later builder changes do not reach this config.
 */
class DebugConfig(builder: DebugConfigBuilder) {
    /**
     * Click listener
     */
    val clickListener = builder.clickListener

    /**
     * Enable
     */
    val isEnabled = builder.isEnabled

    /**
     * Flavor
     */
    val flavor = builder.flavor

    /**
     * Long click listener
     */
    val longClickListener = builder.longClickListener

    companion object {
        /**
         * a single instance
         */
        @Volatile
        private var instance: DebugConfig? = null

        /**
         * getInstance
         *
         * @return once instance
         */
        fun getInstance(): DebugConfig? = instance

        /**
         * setInstance
         *
         * @param instance instance to store
         */
        fun setInstance(instance: DebugConfig?) {
            // Replaces or clears the shared config. A null value makes the debug button add
            // nothing.
            this.instance = instance
        }

        /**
         * get debuger configuration
         *
         * @param builder builder
         * @return DebugConfig
         */
        fun getOrCreate(builder: DebugConfigBuilder): DebugConfig = getInstance() ?: synchronized(this) {
            // Checked again under the lock. If an instance already exists, the given builder is
            // ignored.
            getInstance() ?: DebugConfig(
                builder
            ).also {
                setInstance(it)
            }
        }
    }
}
