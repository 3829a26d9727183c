/*
 * Defines a tameable mob type registered as spider_61_sit, its client renderer and a fixed block
 * model. The constructor puts this element on the mod event bus so that registerModels receives
 * ModelRegistryEvent. initElements stores the built EntityType in the static field entity. Both
 * CustomEntity constructors and the offspring method read that field, so it must be set before any
 * instance is created. A player using the one accepted item can heal or tame the mob, and every
 * interaction then hands the mob to SitToWalk61Procedure.
 */
package spiders.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import spiders.SpidersRebornModElements;
import spiders.procedures.SitToWalk61Procedure;

@SpidersRebornModElements.ModElement.Tag
public class Spider61SitEntity extends SpidersRebornModElements.ModElement {
	public Spider61SitEntity(SpidersRebornModElements instance) {
		// Registering on the mod event bus is what lets the @SubscribeEvent method registerModels
		// be called.
		super(instance, 302);
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	/**
	 * Stays null until initElements runs, and everything that builds a CustomEntity or its
	 * renderer reads it afterwards.
	 */
	public static EntityType entity = null;

	@Override
	public void initElements() {
		// CustomEntity::new is passed twice and resolves to different constructors: the
		// (EntityType, World) one as the normal factory and the (SpawnEntity, World) one as the
		// client factory. The same string is given both as the builder's id and as the registry
		// name.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220320_c()
				.func_220321_a(0.5f, 0.5f).func_206830_a("spider_61_sit").setRegistryName("spider_61_sit"));
		// The supplier reads the static field when it is called, not when it is added, so it
		// returns the type built on the line above.
		elements.entities.add(() -> entity);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Every instance gets the same ModelSited geometry and the same texture, because the
		// override ignores its Entity argument.
		RenderingRegistry.registerEntityRenderingHandler(entity,
				renderManager -> new MobRenderer(renderManager, new ModelSited(), 0.5f) {
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("spiders_reborn:textures/vol.png");
					}
				});
	}
	/**
	 * The damage filter, the one-item heal and tame rules, and the per-interaction procedure call
	 * are all that set this mob apart from its TameableEntity base.
	 */
	public static class CustomEntity extends TameableEntity {
		/**
		 * The packet's contents are ignored, and the instance is built from the static entity
		 * type, so that type must already be registered.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// The goals get priorities 1, 2 and 3. The walking goal is given 0 as its speed
			// argument.
			this.field_70714_bg.func_75776_a(1, new RandomWalkingGoal(this, 0));
			this.field_70714_bg.func_75776_a(2, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(3, new SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223224_c_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			// Returns false for any distance, whatever the nearest player's distance is.
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt")));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death")));
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Damage is refused when the source's func_76364_f entity is an arrow or a potion, or
			// when the source is one of four specific DamageSource constants. Any other source
			// goes to the base class.
			if (source.func_76364_f() instanceof ArrowEntity)
				return false;
			if (source.func_76364_f() instanceof PotionEntity)
				return false;
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			if (source == DamageSource.field_76369_e)
				return false;
			if (source == DamageSource.field_180137_b)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
			ItemStack itemstack = sourceentity.func_184586_b(hand);
			// Starts as true, so a tamed mob clicked by someone other than its owner reports true
			// without any branch running.
			boolean retval = true;
			Item item = itemstack.func_77973_b();
			// Spawn eggs always go to the base class, whether or not the mob is tamed.
			if (itemstack.func_77973_b() instanceof SpawnEggItem) {
				retval = super.func_184645_a(sourceentity, hand);
			} else if (this.field_70170_p.field_72995_K) {
				// On the side where the world's field_72995_K flag is set, nothing changes. The
				// result only predicts whether the other side will accept the click.
				retval = (this.func_70909_n() && this.func_152114_e(sourceentity) || this.func_70877_b(itemstack));
			} else {
				if (this.func_70909_n()) {
					if (this.func_152114_e(sourceentity)) {
						// Both heal branches need func_110143_aJ to be below func_110138_aP, so a
						// mob at full value refuses the item and falls through to the base class.
						// The first branch heals by the item's own func_219967_s amount. The
						// second, for the same item when func_219971_r is false, heals a fixed 4.
						if (item.func_219971_r() && this.func_70877_b(itemstack)
								&& this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i((float) item.func_219967_s().func_221466_a());
							retval = true;
						} else if (this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i(4);
							retval = true;
						} else {
							retval = super.func_184645_a(sourceentity, hand);
						}
					}
				} else if (this.func_70877_b(itemstack)) {
					this.func_175505_a(sourceentity, itemstack);
					// nextInt(3) returns 0 with a chance of 1 in 3, and taming also needs
					// onAnimalTame to return false. Byte 7 is sent on success and byte 6 on
					// failure.
					if (this.field_70146_Z.nextInt(3) == 0
							&& !ForgeEventFactory.onAnimalTame(this, sourceentity)) {
						this.func_193101_c(sourceentity);
						this.field_70170_p.func_72960_a(this, (byte) 7);
					} else {
						this.field_70170_p.func_72960_a(this, (byte) 6);
					}
					func_110163_bv();
					retval = true;
				} else {
					retval = super.func_184645_a(sourceentity, hand);
					// The extra func_110163_bv call is made only when the base interaction reports
					// true.
					if (retval)
						func_110163_bv();
				}
			}

			// Every interaction hands the entity and its position to the sit/walk procedure
			{
				double x = this.func_226277_ct_();
				double y = this.func_226278_cu_();
				double z = this.func_226281_cx_();
				// This local variable shadows the static EntityType field of the same name inside
				// the block, so the map receives this mob, not the type.
				Entity entity = this;
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", this.field_70170_p);
				SitToWalk61Procedure.executeProcedure($_dependencies);
			}
			return retval;
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// The first three attributes are set only if they already exist. The fourth is
			// registered when missing, so the call that follows never gets null.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(5);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}

		@Override
		public AgeableEntity func_90011_a(AgeableEntity ageable) {
			// The new instance comes from the static entity type and this mob's world. The cast
			// depends on that type's factory being CustomEntity::new.
			return (CustomEntity) entity.func_200721_a(this.field_70170_p);
		}

		/**
		 * Compares only the stack's item with Items.field_151078_bh. The stack count and any other
		 * data are ignored, and null gives false. The same test gates healing, taming and the
		 * client-side prediction.
		 */
		public boolean func_70877_b(ItemStack stack) {
			if (stack == null)
				return false;
			if ((new ItemStack(Items.field_151078_bh, (int) (1))).func_77973_b() == stack.func_77973_b())
				return true;
			return false;
		}
	}

	/**
	 * Builds eleven top-level parts and two rotated children once in the constructor. The model
	 * never moves them afterwards.
	 */
	public static class ModelSited extends EntityModel<Entity> {
		private final ModelRenderer Miercoles;
		private final ModelRenderer Diciembre;
		private final ModelRenderer Viernes;
		private final ModelRenderer Martes;
		private final ModelRenderer Enero;
		private final ModelRenderer skere;
		private final ModelRenderer skere_r1;
		private final ModelRenderer ekhere;
		private final ModelRenderer ekhere_r1;
		private final ModelRenderer lunes;
		private final ModelRenderer Domingo;
		private final ModelRenderer epkere;
		private final ModelRenderer Sabado;

		public ModelSited() {
			field_78090_t = 64;
			field_78089_u = 32;

			Miercoles = new ModelRenderer(this);
			Miercoles.func_78793_a(4.2F, 20.0F, -2.53F);
			// Eight parts use identical box arguments (0,0,0, 2,4,2). They differ only in their
			// func_78793_a position and func_78784_a offset.
			Miercoles.func_78784_a(25, 19).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

			Diciembre = new ModelRenderer(this);
			Diciembre.func_78793_a(-2.83F, 20.0F, 2.77F);
			Diciembre.func_78784_a(5, 4).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

			Viernes = new ModelRenderer(this);
			Viernes.func_78793_a(3.67F, 20.0F, 2.7F);
			Viernes.func_78784_a(20, 4).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

			Martes = new ModelRenderer(this);
			Martes.func_78793_a(3.23F, 20.0F, -5.1F);
			Martes.func_78784_a(20, 26).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

			Enero = new ModelRenderer(this);
			Enero.func_78793_a(-3.5F, 20.0F, 0.0F);
			Enero.func_78784_a(0, 12).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

			skere = new ModelRenderer(this);
			// skere holds no box of its own and serves only as the parent of skere_r1.
			skere.func_78793_a(-1.0F, 18.0F, -6.0F);


			skere_r1 = new ModelRenderer(this);
			// The child's point (1,6,6) added to skere's (-1,18,-6) gives (0,24,0). The box origin
			// (-1,-6,-6) then puts the unrotated box corner back at skere's (-1,18,-6), so the
			// tilt turns about (0,24,0).
			skere_r1.func_78793_a(1.0F, 6.0F, 6.0F);
			skere.func_78792_a(skere_r1);
			setRotationAngle(skere_r1, -0.1745F, 0.0F, 0.0F);
			skere_r1.func_78784_a(43, 25).func_228303_a_(-1.0F, -6.0F, -6.0F, 5.0F, 4.0F, 3.0F, 0.0F, false);

			ekhere = new ModelRenderer(this);
			ekhere.func_78793_a(-1.67F, 20.0F, -2.93F);


			ekhere_r1 = new ModelRenderer(this);
			// Same arrangement as skere: (-1.67,20,-2.93) plus (1.67,4,2.93) is (0,24,0). The box
			// origin (-1.67,-4,-2.93) cancels the offset, returning the corner to ekhere's
			// position.
			ekhere_r1.func_78793_a(1.67F, 4.0F, 2.93F);
			ekhere.func_78792_a(ekhere_r1);
			setRotationAngle(ekhere_r1, -0.2182F, 0.0F, 0.0F);
			ekhere_r1.func_78784_a(38, 16).func_228303_a_(-1.67F, -4.0F, -2.93F, 6.0F, 2.0F, 6.0F, 0.0F, false);

			lunes = new ModelRenderer(this);
			lunes.func_78793_a(4.2F, 20.0F, 0.0F);
			lunes.func_78784_a(25, 12).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

			Domingo = new ModelRenderer(this);
			Domingo.func_78793_a(-3.5F, 20.0F, -2.5F);
			Domingo.func_78784_a(0, 19).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

			epkere = new ModelRenderer(this);
			epkere.func_78793_a(-1.0F, 17.0F, 2.0F);
			epkere.func_78784_a(40, 3).func_228303_a_(0.0F, 0.0F, 0.0F, 5.0F, 5.0F, 5.0F, 0.0F, false);

			Sabado = new ModelRenderer(this);
			Sabado.func_78793_a(-2.37F, 20.0F, -4.83F);
			Sabado.func_78784_a(5, 26).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);
		}

		/**
		 * Left empty, so no part moves per frame. The two tilts set in the constructor are the
		 * only rotations.
		 */
		@Override

		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch) {

		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
				float red, float green, float blue, float alpha) {
			// Only the eleven top-level parts are drawn here. skere_r1 and ekhere_r1 are drawn
			// through skere and ekhere, since they were added as children.
			Miercoles.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Diciembre.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Viernes.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Martes.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Enero.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			skere.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			ekhere.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			lunes.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Domingo.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			epkere.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Sabado.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Writes the three rotation fields directly. It is called only from the constructor, once
		 * for each _r1 child, before that child's box is added.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}

}
