/*
 * Animates and draws a dragon entity by keeping a 64-slot ring of its past positions, yaw values
 * and horizontal speeds, then posing the neck, head, body, wings and tail from samples taken
 * further back along that ring. m_6839_ runs first each frame. It stores the partial tick and
 * interpolates the pose. When the entity's tick value changes, it also pushes samples and advances
 * the wing-beat phase and trail intensity. m_7695_ then reads that shared state, reusing the
 * single neck part for five neck segments and twelve tail segments, each placed where the previous
 * one ended.
 */
package net.minecraft.executordragon.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.executordragon.entity.god.EntityExecutordragon;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ModelExecutordragon extends EntityModel<EntityExecutordragon> {

	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("executordragon", "executordragon"), "main");
	private final ModelPart head;
	private final ModelPart neck;
	private final ModelPart jaw;
	private final ModelPart body;
	private final ModelPart leftWing;
	private final ModelPart leftWingTip;
	private final ModelPart leftFrontLeg;
	private final ModelPart leftFrontLegTip;
	private final ModelPart leftFrontFoot;
	private final ModelPart leftRearLeg;
	private final ModelPart leftRearLegTip;
	private final ModelPart leftRearFoot;
	private final ModelPart rightWing;
	private final ModelPart rightWingTip;
	private final ModelPart rightFrontLeg;
	private final ModelPart rightFrontLegTip;
	private final ModelPart rightFrontFoot;
	private final ModelPart rightRearLeg;
	private final ModelPart rightRearLegTip;
	private final ModelPart rightRearFoot;
	/**
	 * Saved by m_6839_ and read by m_7695_ for history and flap blending, so m_6839_ must run for
	 * the frame before rendering.
	 */
	private float partialTick;

	/**
	 * Rewritten only when samples are taken, so updateFlap measures the Y change since the
	 * previous sample.
	 */
	private double lastSampleY;

	/** 拍翼相位累加器(垂直速度越大推进越快) */
	private float flapTime;
	/**
	 * Value of flapTime before the latest increment; m_7695_ blends the two with the partial tick.
	 */
	private float oFlapTime;

	/** 拍翼动画基础速度:乘在累加器的增量上,值越小摆得越慢。 */
	public static final float ANIMATION_SPEED = 0.25F;

	/** Trail intensity in [0, 1], derived from recent horizontal speed */
	private float trailScale;

	/** Horizontal speed measured for each history sample */
	private final double[] historySpeed = new double[POSITION_COUNT];

	/** Average speed at which the trail reaches full intensity */
	private static final double TRAIL_FULL_SPEED = 0.1D;
	/**
	 * Must stay a power of two. HISTORY_MASK is 63, and a bitwise AND with it maps any negative or
	 * overflowing index into 0..63, e.g. -1 & 63 = 63.
	 */
	private static final int POSITION_COUNT = 64;
	private static final int HISTORY_MASK = POSITION_COUNT - 1;
	/**
	 * A jump from tick 100 to 107 pushes 4 samples, not 7. A gap of zero or less still pushes 1.
	 */
	private static final int MAX_FRAME_CATCHUP = 4;

	/**
	 * positionPointer marks the newest slot, and slot (positionPointer - k) & HISTORY_MASK is k
	 * samples older.
	 */
	private final double[] historyX = new double[POSITION_COUNT];
	private final double[] historyY = new double[POSITION_COUNT];
	private final double[] historyZ = new double[POSITION_COUNT];
	private final float[] historyYaw = new float[POSITION_COUNT];
	/**
	 * The first-call fill leaves these at 0.
	 */
	private final int[] historyTick = new int[POSITION_COUNT];
	private boolean historyReady;
	private int lastSampleTick = Integer.MIN_VALUE;
	private int positionPointer;
	private static final boolean DIAG_ANIM = false;

	/**
	 * The jaw, wing tips, leg tips and feet are fetched from their parent parts rather than the
	 * root, so the names must match the nesting of the supplied part tree.
	 */
	public ModelExecutordragon(ModelPart root) {
		this.head = root.m_171324_("head");
		this.jaw = this.head.m_171324_("jaw");
		this.neck = root.m_171324_("neck");
		this.body = root.m_171324_("body");
		this.leftWing = root.m_171324_("left_wing");
		this.leftWingTip = this.leftWing.m_171324_("left_wing_tip");
		this.leftFrontLeg = root.m_171324_("left_front_leg");
		this.leftFrontLegTip = this.leftFrontLeg.m_171324_("left_front_leg_tip");
		this.leftFrontFoot = this.leftFrontLegTip.m_171324_("left_front_foot");
		this.leftRearLeg = root.m_171324_("left_hind_leg");
		this.leftRearLegTip = this.leftRearLeg.m_171324_("left_hind_leg_tip");
		this.leftRearFoot = this.leftRearLegTip.m_171324_("left_hind_foot");
		this.rightWing = root.m_171324_("right_wing");
		this.rightWingTip = this.rightWing.m_171324_("right_wing_tip");
		this.rightFrontLeg = root.m_171324_("right_front_leg");
		this.rightFrontLegTip = this.rightFrontLeg.m_171324_("right_front_leg_tip");
		this.rightFrontFoot = this.rightFrontLegTip.m_171324_("right_front_foot");
		this.rightRearLeg = root.m_171324_("right_hind_leg");
		this.rightRearLegTip = this.rightRearLeg.m_171324_("right_hind_leg_tip");
		this.rightRearFoot = this.rightRearLegTip.m_171324_("right_hind_foot");
	}

	/**
	 * Stores the partial tick and interpolated pose, then samples history once per distinct tick
	 * value.
	 */
	@Override
	public void m_6839_(EntityExecutordragon entity, float limbSwing, float limbSwingAmount, float partialTicks) {
		this.partialTick = partialTicks;
		double x = Mth.m_14139_(partialTicks, entity.f_19854_, entity.m_20185_());
		double y = Mth.m_14139_(partialTicks, entity.f_19855_, entity.m_20186_());
		double z = Mth.m_14139_(partialTicks, entity.f_19856_, entity.m_20189_());
		float yaw = Mth.m_14179_(partialTicks, entity.f_20884_, entity.f_20883_);

		// On the first call every slot gets the current pose, so lookups far back return the
		// present position instead of zeros. Flap and trail state wait for the next tick change.
		if (!this.historyReady) {
			this.historyReady = true;
			this.lastSampleTick = entity.f_19797_;
			this.lastSampleY = y;
			for (int i = 0; i < POSITION_COUNT; i++) {
				this.historyX[i] = x;
				this.historyY[i] = y;
				this.historyZ[i] = z;
				this.historyYaw[i] = yaw;
			}
		} else if (entity.f_19797_ != this.lastSampleTick) {
			int steps = Math.min(Math.max(entity.f_19797_ - this.lastSampleTick, 1), MAX_FRAME_CATCHUP);
			// Only the first pushed sample measures speed. Later catch-up samples record 0, which
			// lowers the eight-sample average in updateTrailScale.
			for (int i = 0; i < steps; i++) {
				this.pushSample(entity.f_19797_, x, y, z, yaw, i == 0);
			}
			// Flap and trail advance only on a tick change, so their rate follows ticks rather
			// than frame rate.
			this.updateFlap(y);
			this.lastSampleY = y;
			this.updateTrailScale();
		}
		this.lastSampleTick = entity.f_19797_;
	}

	private static long DIAG_LAST_MS = 0L;

	/**
	 * Advances positionPointer by one slot (63 wraps to 0) and overwrites the oldest sample. Speed
	 * is the X/Z distance to the slot that was newest before this push; a move of 0.3 in x and 0.4
	 * in z stores 0.5.
	 */
	private void pushSample(int tick, double x, double y, double z, float yaw, boolean measureSpeed) {
		int previous = this.positionPointer;
		this.positionPointer = (this.positionPointer + 1) & HISTORY_MASK;
		this.historyX[this.positionPointer] = x;
		this.historyY[this.positionPointer] = y;
		this.historyZ[this.positionPointer] = z;
		this.historyYaw[this.positionPointer] = yaw;
		this.historyTick[this.positionPointer] = tick;
		if (measureSpeed) {
			double dx = x - this.historyX[previous];
			double dz = z - this.historyZ[previous];
			this.historySpeed[this.positionPointer] = Math.sqrt(dx * dx + dz * dz);
		} else {
			this.historySpeed[this.positionPointer] = 0.0D;
		}
	}

	/**
	 * Eight speeds summing to 0.4 average 0.05 and give 0.5. Any average above TRAIL_FULL_SPEED is
	 * held at 1 by Math.min.
	 */
	private void updateTrailScale() {
		double sum = 0.0D;
		int count = 8;
		for (int i = 0; i < count; i++) {
			sum += this.historySpeed[(this.positionPointer - i) & HISTORY_MASK];
		}
		double average = sum / count;
		this.trailScale = (float) Math.max(0.0D, Math.min(average / TRAIL_FULL_SPEED, 1.0D));
	}

	/**
	 * Each tick adds ANIMATION_SPEED times 0.1 plus the absolute halved Y change, which is passed
	 * to Mth.m_14008_ with bounds -0.5 and 0.5. Level flight adds 0.025, and vertical 0.2 adds
	 * 0.075, so climbing or diving beats faster.
	 */
	private void updateFlap(double y) {
		this.oFlapTime = this.flapTime;
		float vertical = (float) Mth.m_14008_((y - this.lastSampleY) * 0.5D, -0.5D, 0.5D);
		this.flapTime += ANIMATION_SPEED * (0.1F + Math.abs(vertical));
	}

	/**
	 * Measures back in units of the tick gap between the two newest samples. back / span splits
	 * into a slot count base and a fraction blend, which mixes the slot base behind the newest
	 * with the one after it. For index 6, partialTick 0.5 and span 1, back is 6.5; with base 6,
	 * blend 0.5 mixes slots 6 and 7 back.
	 */
	private double[] latencyPos(int index, float partialTick) {
		float span = this.sampleSpan();
		double back = index + 1.0F - Math.max(0.0F, Math.min(partialTick, 1.0F));
		int base = Mth.m_14107_(back / span);
		float blend = (float) ((back / span) - base);
		int newerIdx = (this.positionPointer - base) & HISTORY_MASK;
		int olderIdx = (this.positionPointer - base - 1) & HISTORY_MASK;
		double[] result = new double[3];
		double yaw = this.historyYaw[newerIdx];
		double dyaw = Mth.m_14175_(this.historyYaw[olderIdx] - yaw);
		result[0] = yaw + dyaw * blend;
		double y = this.historyY[newerIdx];
		result[1] = y + (this.historyY[olderIdx] - y) * blend;
		result[2] = Mth.m_14139_(blend, this.historyZ[newerIdx], this.historyZ[olderIdx]);
		return result;
	}

	/**
	 * Never below 1, so latencyPos never divides by zero. Catch-up pushes write the same tick
	 * twice, giving 0, which becomes 1.
	 */
	private float sampleSpan() {
		int newest = this.historyTick[this.positionPointer];
		int previous = this.historyTick[(this.positionPointer - 1) & HISTORY_MASK];
		return Math.max(newest - previous, 1);
	}

	/**
	 * No partial-tick blending here, unlike latencyPos.
	 */
	private float latencyYaw(int index) {
		return this.historyYaw[(this.positionPointer - index) & HISTORY_MASK];
	}

	/**
	 * Index 6 is the head's request and gives 0. Other indices return the Y rise from from to to.
	 */
	private float headPartYOffset(int index, double[] from, double[] to) {
		return index == 6 ? 0.0F : (float) (to[1] - from[1]);
	}

	private static float wrapDegrees(double value) {
		return Mth.m_14177_((float) value);
	}

	/**
	 * One outer push wraps everything. The body, wings and legs sit in an inner push that is
	 * popped before the tail, so the body roll does not reach the tail.
	 */
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		poseStack.m_85836_();

		float flap = Mth.m_14179_(this.partialTick, this.oFlapTime, this.flapTime);
		// sin + 1 lies in [0, 2], so this value swings between 0 and 0.4.
		this.jaw.f_104203_ = (float) (Math.sin(flap * 2.0F * Mth.f_14374_) + 1.0D) * 0.2F;
		float bob = (float) (Math.sin(flap * 2.0F * Mth.f_14374_ - 1.0F) + 1.0D);
		// With b in [0, 2], (b*b + 2b) * 0.05 runs from 0 to 0.4; b = 2 gives 8 * 0.05. The whole
		// model shifts by that amount and tilts by twice it.
		bob = (bob * bob + bob * 2.0F) * 0.05F;
		poseStack.m_252880_(0.0F, bob - 2.0F, -3.0F);
		poseStack.m_252781_(Axis.f_252529_.m_252977_(bob * 2.0F));

		float offsetX = 0.0F;
		float offsetY = 20.0F;
		float offsetZ = -12.0F;
		// Sample 6 is the reference for neck and head. Segments i = 0..4 read samples 5 down to 1,
		// so the last segment, nearest the head, is the newest.
		double[] neckBase = this.latencyPos(6, this.partialTick);
		float trail = this.trailScale;
		// At trailScale 0, roll and the roll term of headYaw vanish, so the banking appears only
		// while moving.
		float roll = wrapDegrees(this.latencyYaw(5) - this.latencyYaw(10)) * trail;
		float headYaw = wrapDegrees(this.latencyYaw(5) + roll / 2.0F);
		float wave = flap * 2.0F * Mth.f_14374_;
		// Stays between 0.15 and 1, so height differences still bend the neck and tail a little
		// when the dragon is nearly still.
		final float trailBob = 0.15F + 0.85F * trail;

		// The one neck part is reposed and drawn five times. Its fields must be set before each
		// m_104306_ call, and the offsets advance by 10 units afterwards so the next segment
		// starts where this one ended.
		for (int i = 0; i < 5; i++) {
			double[] segment = this.latencyPos(5 - i, this.partialTick);
			// The phase shifts 0.45 per segment, so a wave runs along the neck.
			float sway = (float) Math.cos(i * 0.45F + wave) * 0.15F;
			this.neck.f_104204_ = wrapDegrees(segment[0] - neckBase[0]) * Mth.f_144833_ * 1.5F * trail;
			this.neck.f_104203_ = sway + this.headPartYOffset(i, neckBase, segment) * Mth.f_144833_ * 1.5F * 5.0F * trailBob;
			this.neck.f_104205_ = -wrapDegrees(segment[0] - headYaw) * Mth.f_144833_ * 1.5F;
			this.neck.f_104201_ = offsetY;
			this.neck.f_104202_ = offsetZ;
			this.neck.f_104200_ = offsetX;
			offsetY += Mth.m_14031_(this.neck.f_104203_) * 10.0F;
			offsetZ -= Mth.m_14089_(this.neck.f_104204_) * Mth.m_14089_(this.neck.f_104203_) * 10.0F;
			offsetX -= Mth.m_14031_(this.neck.f_104204_) * Mth.m_14089_(this.neck.f_104203_) * 10.0F;
			this.neck.m_104306_(poseStack, buffer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, alpha);
		}

		this.head.f_104201_ = offsetY;
		this.head.f_104202_ = offsetZ;
		this.head.f_104200_ = offsetX;
		double[] headPos = this.latencyPos(0, this.partialTick);
		this.head.f_104204_ = wrapDegrees(headPos[0] - neckBase[0]) * Mth.f_144833_ * trail;
		// headPartYOffset(6, ...) returns 0, so only the wrap of 0 reaches this field.
		this.head.f_104203_ = wrapDegrees(this.headPartYOffset(6, neckBase, headPos)) * Mth.f_144833_ * 1.5F * 5.0F * trailBob;
		this.head.f_104205_ = -wrapDegrees(headPos[0] - headYaw) * Mth.f_144833_ * trail;
		this.head.m_104306_(poseStack, buffer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, alpha);

		poseStack.m_85836_();
		// Translating by 1, rotating and translating back puts the body roll's pivot at y = 1
		// instead of the origin.
		poseStack.m_252880_(0.0F, 1.0F, 0.0F);
		poseStack.m_252781_(Axis.f_252403_.m_252977_(-roll * 1.5F));
		poseStack.m_252880_(0.0F, -1.0F, 0.0F);
		this.body.f_104205_ = 0.0F;
		// Follows the height difference between samples 5 and 10, scaled by 10 * 1.5 * 5 = 75 on
		// top of Mth.f_144833_.
		this.body.f_104203_ = wrapDegrees(this.latencyPos(5, this.partialTick)[1] - this.latencyPos(10, this.partialTick)[1])
				* Mth.f_144833_ * 10.0F * 1.5F * 5.0F;
		this.body.m_104306_(poseStack, buffer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, alpha);

		float wingPhase = flap * Mth.f_14374_ * 2.0F;
		this.leftWing.f_104203_ = 0.125F - (float) Math.cos(wingPhase) * 0.2F;
		this.leftWing.f_104204_ = -0.25F;
		this.leftWing.f_104205_ = -(((float) Math.sin(wingPhase) + 0.125F)) * 0.8F;
		this.leftWingTip.f_104205_ = (float) (Math.sin(wingPhase + 2.0F) + 0.5D) * 0.75F;
		// The right wing copies f_104203_ and negates the other values, so the two wings move as
		// mirror images.
		this.rightWing.f_104203_ = this.leftWing.f_104203_;
		this.rightWing.f_104204_ = -this.leftWing.f_104204_;
		this.rightWing.f_104205_ = -this.leftWing.f_104205_;
		this.rightWingTip.f_104205_ = -this.leftWingTip.f_104205_;
		// Both sides get the same bob, keeping the legs in step.
		this.renderSide(poseStack, buffer, packedLight, packedOverlay, bob, this.leftWing, this.leftFrontLeg,
				this.leftFrontLegTip, this.leftFrontFoot, this.leftRearLeg, this.leftRearLegTip, this.leftRearFoot, alpha);
		this.renderSide(poseStack, buffer, packedLight, packedOverlay, bob, this.rightWing, this.rightFrontLeg,
				this.rightFrontLegTip, this.rightFrontFoot, this.rightRearLeg, this.rightRearLegTip, this.rightRearFoot, alpha);

		poseStack.m_85849_();

		float tailSway = 0.0F;
		float tailWave = flap * 2.0F * Mth.f_14374_;
		// The tail reuses the neck part for twelve segments, reading samples 12 to 23 against
		// sample 11.
		offsetY = 10.0F;
		offsetZ = 60.0F;
		offsetX = 0.0F;
		double[] tailBase = this.latencyPos(11, this.partialTick);

		for (int i = 0; i < 12; i++) {
			double[] segment = this.latencyPos(12 + i, this.partialTick);
			// Accumulates across segments instead of resetting, so the swing grows toward the
			// tail's end.
			tailSway += Mth.m_14031_(i * 0.45F + tailWave) * 0.05F;
			// Adding 180 before scaling sets each tail segment opposite the neck segments'
			// orientation.
			this.neck.f_104204_ = (wrapDegrees(segment[0] - tailBase[0]) * 1.5F * trail + 180.0F) * Mth.f_144833_;
			this.neck.f_104203_ = tailSway + (float) (segment[1] - tailBase[1]) * Mth.f_144833_ * 1.5F * 5.0F * trailBob;
			this.neck.f_104205_ = wrapDegrees(segment[0] - headYaw) * Mth.f_144833_ * 1.5F * trail;
			this.neck.f_104201_ = offsetY;
			this.neck.f_104202_ = offsetZ;
			this.neck.f_104200_ = offsetX;
			offsetY += Mth.m_14031_(this.neck.f_104203_) * 10.0F;
			offsetZ -= Mth.m_14089_(this.neck.f_104204_) * Mth.m_14089_(this.neck.f_104203_) * 10.0F;
			offsetX -= Mth.m_14031_(this.neck.f_104204_) * Mth.m_14089_(this.neck.f_104203_) * 10.0F;
			this.neck.m_104306_(poseStack, buffer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, alpha);
		}

		poseStack.m_85849_();
	}

	/**
	 * Leg values are fixed bases nudged by bob * 0.1; bob 0.4 moves each by 0.04. Tips and feet
	 * were looked up under these parts, so only the wing and two upper legs are passed to
	 * m_104306_.
	 */
	private void renderSide(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
			float bob, ModelPart wing, ModelPart frontLeg, ModelPart frontLegTip, ModelPart frontFoot,
			ModelPart rearLeg, ModelPart rearLegTip, ModelPart rearFoot, float alpha) {
		rearLeg.f_104203_ = 1.0F + bob * 0.1F;
		rearLegTip.f_104203_ = 0.5F + bob * 0.1F;
		rearFoot.f_104203_ = 0.75F + bob * 0.1F;
		frontLeg.f_104203_ = 1.3F + bob * 0.1F;
		frontLegTip.f_104203_ = -0.5F - bob * 0.1F;
		frontFoot.f_104203_ = 0.75F + bob * 0.1F;
		wing.m_104306_(poseStack, buffer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, alpha);
		frontLeg.m_104306_(poseStack, buffer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, alpha);
		rearLeg.m_104306_(poseStack, buffer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, alpha);
	}

	/**
	 * Left empty, since every pose value comes from the sampled history inside m_7695_.
	 */
	@Override
	public void m_6973_(EntityExecutordragon entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {
	}

}
