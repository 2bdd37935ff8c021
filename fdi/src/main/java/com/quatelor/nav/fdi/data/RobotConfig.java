package com.quatelor.nav.fdi.data;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents the configuration of the robot. It includes a list of {@link LaserConfig} containing the individual laser
 * config and a {@link RobotShape} describing the smallest polygon which contains the robot in its given configuration.
 * 
 */

public final class RobotConfig {

    /**
     * Class to represent the laser position relative to its right hand coordinate system, where the x-axis comes
     * straight out the face of the laser.
     * 
     * <br>
     * <br>
     * The laser angles are given using the z-y-x- convention, so first rotation by Psi around the x-axis and then by
     * Phi around the new y-axis and finally by Theta around the new z-axis <br>
     * The position is added afterwards, and its all given in the right hand coordinate system of the robot.
     * 
     */
    public class LaserConfig {

        /**
         * LaserConfig is a non-static inner class, so each instance is tied to a RobotConfig.
         * addLaserConfig creates it through that RobotConfig.
         */
        private final int _laserId;
        private boolean _isFlipped;
        private double _posePsi;
        private double _posePhi;
        private double _poseTheta;
        private double _poseX;
        private double _poseY;
        private double _poseZ;
        private int _firstUsableBeam;
        private int _lastUsableBeam;

        /**
         * The angles keep Java's default of 0.0. The usable beam range starts as 0..0.
         */
        public LaserConfig(int laserId) {
            this._laserId = laserId;
            this._isFlipped = false;
            this._poseX = 0.0;
            this._poseY = 0.0;
            this._poseZ = 0.0;
            this._firstUsableBeam = 0;
            this._lastUsableBeam = 0;
        }
 
        /**
         * The copy belongs to the same enclosing RobotConfig as this object and is not added to
         * its map.
         */
        public LaserConfig copy() {
            final LaserConfig other = new LaserConfig(this._laserId);
            other._isFlipped = this._isFlipped;
            other._posePsi = this._posePsi;
            other._posePhi = this._posePhi;
            other._poseTheta = this._poseTheta;
            other._poseX = this._poseX;
            other._poseY = this._poseY;
            other._poseZ = this._poseZ;
            other._firstUsableBeam = this._firstUsableBeam;
            other._lastUsableBeam = this._lastUsableBeam;
            return other;
        }

        /**
         * @return the id of the laser
         */
        public int getLaserId() {
            return this._laserId;
        }

        /**
         * @return the PSI angle of the laser
         */
        public double getPosePsi() {
            return this._posePsi;
        }

        /**
         * @param posePsi
         *            the posePsi to set
         */
        public void setPosePsi(double posePsi) {
            this._posePsi = posePsi;
        }

        /**
         * @return the Phi angle of the laser
         */
        public double getPosePhi() {
            return this._posePhi;
        }

        /**
         * @param posePhi
         *            the posePhi to set
         */
        public void setPosePhi(double posePhi) {
            this._posePhi = posePhi;
        }

        /**
         * @return the Theta angle of the laser
         */
        public double getPoseTheta() {
            return this._poseTheta;
        }

        /**
         * @param poseTheta
         *            the poseTheta to set
         */
        public void setPoseTheta(double poseTheta) {
            this._poseTheta = poseTheta;
        }

        /**
         * @return the x-position of the laser
         */
        public double getPoseX() {
            return this._poseX;
        }

        /**
         * @param poseX
         *            the poseX to set
         */
        public void setPoseX(double poseX) {
            this._poseX = poseX;
        }

        /**
         * @return the y-position of the laser
         */
        public double getPoseY() {
            return this._poseY;
        }

        /**
         * @param poseY
         *            the poseY to set
         */
        public void setPoseY(double poseY) {
            this._poseY = poseY;
        }

        /**
         * @return the z-position of the laser
         */
        public double getPoseZ() {
            return this._poseZ;
        }

        /**
         * @param poseZ
         *            the poseZ to set
         */
        public void setPoseZ(double poseZ) {
            this._poseZ = poseZ;
        }

        /**
         * @return the isFlipped
         */
        public boolean isFlipped() {
            return this._isFlipped;
        }

        /**
         * @param isFlipped
         *            the isFlipped to set
         */
        public void setIsFlipped(boolean isFlipped) {
            this._isFlipped = isFlipped;
        }

        @Override
        public String toString() {
            // Angles are printed in the order Phi/Theta/Psi, not in the order of rotation.
            return "Laser " + _laserId + ": Angles = " + _posePhi + "/" + _poseTheta + "/" + _posePsi + " Pos = " + _poseX + "/" + _poseY
                    + "/" + _poseZ + "\n";
        }

        /**
         * @return the firstUsableBeam
         */
        public int getFirstUsableBeam() {
            return this._firstUsableBeam;
        }

        /**
         * @param firstUsableBeam
         *            the firstUsableBeam to set
         */
        public void setFirstUsableBeam(int firstUsableBeam) {
            this._firstUsableBeam = firstUsableBeam;
        }

        /**
         * @return the lastUsableBeam
         */
        public int getLastUsableBeam() {
            return this._lastUsableBeam;
        }

        /**
         * @param lastUsableBeam
         *            the lastUsableBeam to set
         */
        public void setLastUsableBeam(int lastUsableBeam) {
            this._lastUsableBeam = lastUsableBeam;
        }
        
        
        /**
         * Uses the same fields as equals. Doubles are hashed by their bits, so NaN matches NaN
         * while 0.0 and -0.0 differ, just as in equals.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + _firstUsableBeam;
            result = prime * result + (_isFlipped ? 1231 : 1237);
            result = prime * result + _laserId;
            result = prime * result + _lastUsableBeam;
            long temp;
            temp = Double.doubleToLongBits(_posePhi);
            result = prime * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(_posePsi);
            result = prime * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(_poseTheta);
            result = prime * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(_poseX);
            result = prime * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(_poseY);
            result = prime * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(_poseZ);
            result = prime * result + (int) (temp ^ (temp >>> 32));
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            // The enclosing RobotConfig is not compared, so configs from different robots with
            // equal fields are equal.
            if (!(obj instanceof LaserConfig)) {
                return false;
            }
            LaserConfig other = (LaserConfig) obj;
            if (_firstUsableBeam != other._firstUsableBeam) {
                return false;
            }
            if (_isFlipped != other._isFlipped) {
                return false;
            }
            if (_laserId != other._laserId) {
                return false;
            }
            if (_lastUsableBeam != other._lastUsableBeam) {
                return false;
            }
            if (Double.doubleToLongBits(_posePhi) != Double.doubleToLongBits(other._posePhi)) {
                return false;
            }
            if (Double.doubleToLongBits(_posePsi) != Double.doubleToLongBits(other._posePsi)) {
                return false;
            }
            if (Double.doubleToLongBits(_poseTheta) != Double.doubleToLongBits(other._poseTheta)) {
                return false;
            }
            if (Double.doubleToLongBits(_poseX) != Double.doubleToLongBits(other._poseX)) {
                return false;
            }
            if (Double.doubleToLongBits(_poseY) != Double.doubleToLongBits(other._poseY)) {
                return false;
            }
            if (Double.doubleToLongBits(_poseZ) != Double.doubleToLongBits(other._poseZ)) {
                return false;
            }
            return true;
        }

    }

    /**
     * Keyed by laser id, so there is at most one config per id.
     */
    private final Map<Integer, LaserConfig> _laserConfig;

    private RobotShape _shape;

    public RobotConfig() {
        this._laserConfig = new HashMap<Integer, LaserConfig>();
        this._shape = new RobotShape();
    }

    /**
     * @param laserConfig
     * @param shape
     */
    public RobotConfig(Map<Integer, LaserConfig> laserConfig, RobotShape shape) {
        // Keeps the given map and shape themselves. addLaserConfig writes into the caller's map,
        // so that map must allow put.
        this._laserConfig = laserConfig;
        this._shape = shape;
    }

    /**
     * @param laserId
     *            to configure
     * @return the freshly created {@link LaserConfig}
     */
    public LaserConfig addLaserConfig(int laserId) {
        // An id that is already present is replaced by a fresh default config. The returned object
        // is the one stored in the map, so its setters change this configuration directly.
        final LaserConfig singleLaserConfig = new LaserConfig(laserId);
        this._laserConfig.put(laserId, singleLaserConfig);
        return singleLaserConfig;
    }

    /**
     * @param laserId
     * @return the config for the specified id or null if not available
     */
    public LaserConfig getLaserConfig(int laserId) {
        return this._laserConfig.get(laserId);
    }

    /**
     * @return the laserConfig
     */
    public Collection<LaserConfig> getLaserConfigs() {
        // This is a live view of the map. Its order comes from the HashMap and need not follow the
        // laser ids.
        return this._laserConfig.values();
    }

    @Override
    public String toString() {
        String s = "RobotConfig\n";
        s += "Number of configured lasers: " + _laserConfig.size() + "\n";
        for (final LaserConfig laserConfig : getLaserConfigs()) {
            s += laserConfig;
        }
        // The shape's text already ends with its own line break.
        s += "\n" + this._shape;
        return s;
    }

    /**
     * @return the shape
     */
    public RobotShape getShape() {
        return this._shape;
    }

    /**
     * @param shape
     *            the shape to set
     */
    public void setShape(RobotShape shape) {
        this._shape = shape;
    }

    /**
     * The hash covers the LaserConfigs in the map, which can still change. Changing one after
     * storing this object in a hash set changes its hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((_laserConfig == null) ? 0 : _laserConfig.hashCode());
        result = prime * result + ((_shape == null) ? 0 : _shape.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Equal when both maps hold equal LaserConfigs under the same ids and the shapes are
        // equal.
        if (!(obj instanceof RobotConfig))
            return false;
        RobotConfig other = (RobotConfig) obj;
        if (_laserConfig == null) {
            if (other._laserConfig != null)
                return false;
        } else if (!_laserConfig.equals(other._laserConfig))
            return false;
        if (_shape == null) {
            if (other._shape != null)
                return false;
        } else if (!_shape.equals(other._shape))
            return false;
        return true;
    }


}
